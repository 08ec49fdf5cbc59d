package app.core;

/** A registered callback that reaches back to its location source. */
public final class LocationSourceCallback {
    /**
     * A strong reference: the source stays reachable for as long as this callback is held.
     */
    public final LocationSource source;

    public LocationSourceCallback(LocationSource source) {
        this.source = source;
    }
}
