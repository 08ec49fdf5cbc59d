package app.core;

/** Tells the home layout that a padding changed; the code says which. */
public final class PaddingChangedEvent {
    /**
     * Passed as given; no range is checked here.
     */
    public final int code;

    public PaddingChangedEvent(int code) {
        this.code = code;
    }
}
