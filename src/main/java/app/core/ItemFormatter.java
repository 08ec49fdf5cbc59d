package app.core;

/**
 * Text for an item that belongs to no holder: its class and its position.
 */
public final class ItemFormatter {
    private ItemFormatter() {
    }

    public static String format(Positioned item) {
        // Uses the runtime class name, so a subclass shows its own name, e.g.
        // app.core.Foo(position=3).
        return item.getClass().getName() + "(position=" + item.getPosition() + ")";
    }
}
