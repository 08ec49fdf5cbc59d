package app.core;

/** The host and port a request goes to. */
public final class Url {
    public final String host;
    public final int port;

    public Url(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        // Joins host and port with a colon, with no scheme or path.
        return host + ":" + port;
    }
}
