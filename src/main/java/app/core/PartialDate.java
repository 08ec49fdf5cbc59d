package app.core;

import java.time.DateTimeException;
import java.time.LocalDate;

import kotlinx.datetime.DateTimeFormatException;

public final class PartialDate {
	public Integer year;
	public Integer monthNumber;
	public Integer dayOfMonth;
	/** ISO day of week, 1 = Monday; null when the input named none. */
	public Integer dayOfWeek;

	public PartialDate(Integer year, Integer monthNumber, Integer dayOfMonth, Integer dayOfWeek) {
		this.year = year;
		this.monthNumber = monthNumber;
		this.dayOfMonth = dayOfMonth;
		this.dayOfWeek = dayOfWeek;
	}

	// A day of week given in the input must be the one the date falls on.
	public DateValue toDate() {
		// Checked in this order, so a missing year is reported before month or day.
		ParseChecks.requireField("year", year);
		ParseChecks.requireField("monthNumber", monthNumber);
		ParseChecks.requireField("dayOfMonth", dayOfMonth);
		LocalDate date;
		try {
			// Invalid dates such as 30 February throw here and are rethrown as format errors.
			date = LocalDate.of(year, monthNumber, dayOfMonth);
		} catch (DateTimeException e) {
			throw new DateTimeFormatException(e.getMessage(), e);
		}
		// A date falling on a Tuesday with dayOfWeek 1 throws; a null dayOfWeek skips the check.
		if (dayOfWeek != null && date.getDayOfWeek().getValue() != dayOfWeek) {
			throw new DateTimeFormatException("Can not create a LocalDate from the given input: the day of week is "
					+ date.getDayOfWeek() + " but " + dayOfWeek + " was specified");
		}
		return new DateValue(date);
	}
}
