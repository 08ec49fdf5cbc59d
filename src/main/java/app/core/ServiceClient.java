package app.core;

/** A connected Play services client and the proxy to its service. */
public final class ServiceClient {
    public final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    public ServiceProxy getService() {
        return service;
    }
}
