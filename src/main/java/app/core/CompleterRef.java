package app.core;

import java.lang.ref.WeakReference;

/**
 * A future that holds its completer only weakly; its description comes from {@link #delegate}.
 */
public class CompleterRef {
    /**
     * Weak, so this future does not keep the completer alive; get() gives null once it is
     * collected.
     */
    public final WeakReference<FutureCompleter> completerReference;
    public final CompleterToString delegate = new CompleterToString(this);

    public CompleterRef(FutureCompleter completer) {
        this.completerReference = new WeakReference<>(completer);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
