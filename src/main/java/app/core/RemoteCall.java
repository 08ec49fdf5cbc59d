package app.core;

/** A call to a remote service: sends the request to the client's service, the result goes to the completion. */
public interface RemoteCall {
    /**
     * The client comes first and the completion second; implementations send, then complete.
     */
    void accept(Object client, Object completion);
}
