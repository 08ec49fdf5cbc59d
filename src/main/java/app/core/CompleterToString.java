package app.core;

/**
 * toString() helper for Completers.
 */
public final class CompleterToString extends PendingToString {

    public final CompleterRef completerRef;

    public CompleterToString(CompleterRef completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        // get() may return null once the completer is gone; that case is reported instead of a
        // tag.
        final FutureCompleter completer = completerRef.completerReference.get();
        if (completer == null) {
            // Completer is garbage collected, but Future isn't done yet
            return "Completer object has been garbage collected, future will fail soon";
        }

        return "tag=[" + completer.tag + "]";
    }
}
