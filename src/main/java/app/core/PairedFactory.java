package app.core;

/** The event store, built from its schema manager and its database path. */
public final class PairedFactory extends WiredFactory {
    public final int kind;

    public PairedFactory(Object schema, int kind, Object path) {
        // The superclass keeps the schema and path; only kind is held here.
        super(schema, path);
        this.kind = kind;
    }
}
