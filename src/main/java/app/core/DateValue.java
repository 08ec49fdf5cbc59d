/*
 * Wraps a single LocalDate in a holder with one final field.
 */
package app.core;

import java.time.LocalDate;

public final class DateValue {
	public final LocalDate localDate;

	public DateValue(LocalDate localDate) {
		this.localDate = localDate;
	}
}
