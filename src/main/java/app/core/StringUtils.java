package app.core;

/**
 * Small text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The first count characters of text, or all of it when shorter. */
    public static String take(String text, int count) {
        return text.substring(0, Math.min(count, text.length()));
    }

    /** Where the character next appears from start on, or -1; the last argument is unused. */
    public static int indexOf(CharSequence text, char c, int start, int unused) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }
}
