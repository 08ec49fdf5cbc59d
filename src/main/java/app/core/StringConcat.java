/*
 * Appends an integer's decimal text to a string, as Java concatenation does.
 */
package app.core;

public final class StringConcat {
	public static String concat(String text, int value) {
		return text + value;
	}
}
