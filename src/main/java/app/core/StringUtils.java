package app.core;

/**
 * Small text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The first count characters of text, or all of it when shorter. */
    public static String take(String text, int count) {
        // A negative count makes substring throw.
        return text.substring(0, Math.min(count, text.length()));
    }

    /** Where the character next appears from start on, or -1; the last argument is unused. */
    public static int indexOf(CharSequence text, char c, int start, int unused) {
        // A negative start begins the search at 0.
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /** Where str next appears in text from start on, or -1; the last argument is unused. */
    public static int indexOf(CharSequence text, String str, int start, boolean ignoreCase, int unused) {
        return kotlin.text.StringsKt.indexOf(text, str, start, ignoreCase);
    }

    /** Where any of the characters next appears in text from start on, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOfAny(text, chars, start, ignoreCase);
    }

    /** Whether length characters of a from aOffset equal those of b from bOffset. */
    public static boolean regionMatches(CharSequence a, int aOffset, CharSequence b, int bOffset, int length, boolean ignoreCase) {
        // A region out of range gives false instead of throwing.
        if (aOffset < 0 || bOffset < 0 || aOffset > a.length() - length || bOffset > b.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!kotlin.text.CharsKt.equals(a.charAt(aOffset + i), b.charAt(bOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }
}
