package app.core;

/** The location service's client. */
public final class LocationClient extends RemoteClient {
    public LocationClient(LocationServiceProxy service) {
        // Every call goes through the proxy, which is bound under the location service descriptor.
        super(service);
    }
}
