package app.core;

/** String helpers of the header builder. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Index of c in text from start on, or -1; mask is the caller's default-argument mask. */
    public static int indexOfChar(String text, char c, int start, int mask) {
        // mask is ignored; a start past the end gives -1.
        return text.indexOf(c, start);
    }

    public static CharSequence trimmed(String text) {
        return text.trim();
    }
}
