package app.core;

/** A pending sign-in response and the listener it goes to. */
public final class ResponseHolder {
    /**
     * Set at construction; the holder never changes its listener.
     */
    public final Listener delegate;

    public ResponseHolder(Listener delegate) {
        this.delegate = delegate;
    }
}
