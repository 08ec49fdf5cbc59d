package app.core;

/** A change sent to update listeners; the code says what changed. */
public final class UpdateEvent {
    /**
     * Listeners decide what each code means; this class gives none.
     */
    public final int code;

    public UpdateEvent(int code) {
        this.code = code;
    }
}
