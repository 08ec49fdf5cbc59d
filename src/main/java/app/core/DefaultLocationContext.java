package app.core;

/** The context location requests run in when the caller gives none. */
public final class DefaultLocationContext {
    /**
     * The constructor is private, so this is the single instance.
     */
    public static final DefaultLocationContext INSTANCE = new DefaultLocationContext();

    private DefaultLocationContext() {
    }
}
