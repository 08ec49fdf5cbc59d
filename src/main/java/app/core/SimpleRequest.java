package app.core;

/** A request carrying one body. */
public final class SimpleRequest extends Request {
    /**
     * Set once at construction and held as given.
     */
    public final Object body;

    public SimpleRequest(Object body) {
        this.body = body;
    }
}
