/*
 * Tells whether text contains part, optionally ignoring case, using Kotlin's string helpers.
 */
package app.core;

import kotlin.text.StringsKt;

public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
