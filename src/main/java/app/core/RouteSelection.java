package app.core;

import java.util.ArrayList;

/** A set of routes to try in order; nextIndex is the next one. */
public final class RouteSelection {
    public final ArrayList<Route> routes;
    /**
     * Starts at 0 and is advanced by callers. The list is held as given.
     */
    public int nextIndex;

    public RouteSelection(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public boolean hasNext() {
        return nextIndex < routes.size();
    }
}
