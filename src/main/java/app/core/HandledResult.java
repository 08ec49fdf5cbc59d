package app.core;

/**
 * The result of a call that returns nothing but that it ran.
 */
public final class HandledResult {
    public static final HandledResult INSTANCE = new HandledResult();
    /**
     * DEFAULT and HANDLED are the same object as INSTANCE, so == matches all three.
     */
    public static final HandledResult DEFAULT = INSTANCE;
    public static final HandledResult HANDLED = INSTANCE;

    private HandledResult() {
    }
}
