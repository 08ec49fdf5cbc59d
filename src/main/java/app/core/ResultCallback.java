package app.core;

/**
 * Takes the result of a request.
 */
public interface ResultCallback {
    /**
     * Both defaults do nothing, so implementers override only the callback they need.
     */
    default void onResult(Object result) {
    }

    /** Takes a result code and the error or data that came with it. */
    default void onReceiveResult(int resultCode, java.io.Serializable data) {
    }
}
