package app.core;

/**
 * The boxed outcome of {@link SuspendingTask#execute}; the same thing as a {@link ResultBox}.
 */
public final class Outcome extends ResultBox {
    public Outcome(Object value) {
        super(value);
    }
}
