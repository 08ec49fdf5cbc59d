/*
 * Treats text as blank when nothing is left after trimming characters up to and including space.
 */
package app.core;

public final class StringUtil {
	public static boolean isBlank(String text) {
		return text.trim().isEmpty();
	}
}
