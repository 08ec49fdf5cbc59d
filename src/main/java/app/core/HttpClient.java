package app.core;

/** What calls share: the pool of connections and the record of failed routes. */
public final class HttpClient {
    /**
     * Each client owns its own pool and its own record of failed routes.
     */
    public final ConnectionPool connectionPool = new ConnectionPool();
    public final RouteDatabase routeDatabase = new RouteDatabase();
}
