package app.core;

/** String building helpers. */
public final class StringAppender {
    private StringAppender() {
    }

    /** Appends both parts and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        // Appends into the caller's builder, which keeps both parts afterwards.
        return builder.append(first).append(second).toString();
    }
}
