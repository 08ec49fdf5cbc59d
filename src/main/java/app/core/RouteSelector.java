package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Two roles under one name. Built for an address, it selects the routes to the address's host:
 * every resolved IP address, routes that failed lately last. Built on a connection, it is the
 * HTTP/1 exchange on it: streamState goes 0 (idle), 3 (request written, response headers to read),
 * 4 (response body to open), 5 (body being read), 6 (closed).
 */
public final class RouteSelector {
    private final Address address;
    private final RouteDatabase routeDatabase;
    private final List<Route> postponedRoutes = new ArrayList<>();
    /**
     * Set by the first next(), so the host is resolved at most once per selector.
     */
    private boolean resolved;

    public final BufferedByteSource source;
    public final RealConnection connection;
    public int streamState;
    public int responseCode;

    public RouteSelector(Address address, RouteDatabase routeDatabase, Call call) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        // A route selector has no stream; the exchange methods need the connection constructor.
        this.source = null;
        this.connection = null;
    }

    public RouteSelector(RealConnection connection) {
        this.address = null;
        this.routeDatabase = null;
        this.connection = connection;
        this.source = connection.source;
    }

    public boolean hasNext() {
        // True before the first next(), and afterwards only while postponed routes remain.
        return !resolved || !postponedRoutes.isEmpty();
    }

    public RouteSelection next() throws IOException {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ArrayList<Route> routes = new ArrayList<>();
        // The first call resolves every address of the host and splits the routes into fresh and
        // postponed. InetAddress.getAllByName throws UnknownHostException when nothing resolves.
        if (!resolved) {
            resolved = true;
            for (InetAddress inetAddress : InetAddress.getAllByName(address.url.host)) {
                Route route = new Route(address, new InetSocketAddress(inetAddress, address.url.port));
                (routeDatabase.shouldPostpone(route) ? postponedRoutes : routes).add(route);
            }
        }
        // Postponed routes come out only when no fresh ones exist. If every route failed lately,
        // the first call returns them all. Otherwise a second call returns them after the fresh
        // ones.
        if (routes.isEmpty()) {
            routes.addAll(postponedRoutes);
            postponedRoutes.clear();
        }
        return new RouteSelection(routes);
    }

    /** Writes a request without a body: the request line, the header lines and the blank line. */
    public void writeRequest(String requestLine, String... headerLines) throws IOException {
        // Only an idle exchange may write, so a second request before the response is read fails
        // here.
        if (streamState != 0) {
            throw new IllegalStateException("state: " + streamState);
        }
        // Every line ends in CRLF and a bare CRLF ends the head: a request line plus one header
        // gives three CRLF-ended lines.
        StringBuilder head = new StringBuilder(requestLine).append("\r\n");
        for (String line : headerLines) {
            head.append(line).append("\r\n");
        }
        OutputStream sink = connection.sink;
        sink.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        // Flushed so the whole request reaches the peer before the response is awaited.
        sink.flush();
        streamState = 3;
    }

    /** Reads the status line and headers; returns the Content-Length, or -1 when none is given. */
    public long readResponseHeaders() throws IOException {
        if (streamState != 3) {
            throw new IllegalStateException("state: " + streamState);
        }
        // At most three parts, so a reason phrase with spaces stays whole: "HTTP/1.1 404 Not
        // Found" gives "HTTP/1.1", "404", "Not Found".
        String[] statusLine = source.readLine().split(" ", 3);
        if (statusLine.length < 2 || !statusLine[0].startsWith("HTTP/1.")) {
            throw new java.net.ProtocolException("Unexpected status line: " + String.join(" ", statusLine));
        }
        // A non-numeric code throws NumberFormatException and leaves streamState at 3.
        responseCode = Integer.parseInt(statusLine[1]);
        long contentLength = -1;
        // Headers end at the first empty line. Names match ignoring case and surrounding spaces;
        // lines without a colon, or starting with one, are skipped; the last Content-Length wins.
        for (String line = source.readLine(); !line.isEmpty(); line = source.readLine()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals("content-length")) {
                contentLength = Long.parseLong(line.substring(colon + 1).trim());
            }
        }
        streamState = 4;
        return contentLength;
    }

    /** The response body, read up to its length. */
    public WrappingSource newFixedLengthSource(long length) {
        if (streamState != 4) {
            throw new IllegalStateException("state: " + streamState);
        }
        // Moves to 5 before the source is built, so only one body source can be opened per
        // response.
        streamState = 5;
        return new FixedLengthSource(this, length);
    }
}
