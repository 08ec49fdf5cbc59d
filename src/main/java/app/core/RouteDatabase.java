package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** Routes that failed lately; they are tried after the others. */
public final class RouteDatabase {
    /**
     * Insertion-ordered; a route that fails twice is kept once. Every access holds this object's
     * lock.
     */
    private final Set<Route> failedRoutes = new LinkedHashSet<>();

    public synchronized void failed(Route route) {
        failedRoutes.add(route);
    }

    /**
     * A successful connection clears the route, so it is no longer postponed.
     */
    public synchronized void connected(Route route) {
        failedRoutes.remove(route);
    }

    public synchronized boolean shouldPostpone(Route route) {
        return failedRoutes.contains(route);
    }
}
