/*
 * Parses a long, returning null instead of throwing.
 */
package app.core;

public final class NumberParsing {
	public static Long toLongOrNull(String text) {
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			// Null, empty, non-numeric and out-of-range text all end up here.
			return null;
		}
	}
}
