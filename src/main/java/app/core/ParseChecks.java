/*
 * Fails a date-time parse with DateTimeFormatException naming the field when its value is null;
 * any non-null value passes.
 */
package app.core;

import kotlinx.datetime.DateTimeFormatException;

public final class ParseChecks {
	public static void requireField(String name, Object value) {
		if (value == null) {
			throw new DateTimeFormatException("Can not create a " + name + " from the given input: the field " + name + " is missing");
		}
	}
}
