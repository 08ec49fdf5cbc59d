package app.core;

/** A client of a remote service. */
public class RemoteClient {
    /**
     * The service given at construction; it is never replaced.
     */
    public final Object service;

    public RemoteClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
