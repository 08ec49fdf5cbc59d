package app.core;

/** A timeout that passes its changes on to another one, which can be swapped. */
public final class DelegatingTimeout extends StreamTimeout {
    /**
     * Swapping it redirects later calls. A null delegate makes them throw.
     */
    public StreamTimeout delegate;

    public DelegatingTimeout(StreamTimeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearDeadline() {
        delegate.clearDeadline();
    }

    @Override
    public void clearTimeout() {
        delegate.clearTimeout();
    }
}
