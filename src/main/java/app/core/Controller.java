package app.core;

/** Applies changes through its delegate. */
public final class Controller {
    /**
     * Every change is applied through this delegate, which is set once at construction.
     */
    public final Delegate delegate;

    public Controller(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Applies a change. */
    public interface Delegate {
        void apply(Change change);
    }
}
