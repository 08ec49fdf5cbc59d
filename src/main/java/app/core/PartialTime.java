/*
 * Builds a TimeOfDay from parsed time fields, turning a missing required field or an out-of-range
 * value into DateTimeFormatException.
 */
package app.core;

import java.time.DateTimeException;
import java.time.LocalTime;

import kotlinx.datetime.DateTimeFormatException;

public final class PartialTime {
	public Integer hour;
	public Integer minute;
	public Integer second;
	public Integer nanosecond;

	// Hour and minute are required; missing seconds and nanoseconds count as 0.
	public TimeOfDay toTimeOfDay() {
		ParseChecks.requireField("hour", hour);
		ParseChecks.requireField("minute", minute);
		try {
			// LocalTime.of checks the ranges: hour 0–23, minute and second 0–59, nanosecond
			// 0–999999999, so 24:00 fails.
			return new TimeOfDay(LocalTime.of(hour, minute, second == null ? 0 : second, nanosecond == null ? 0 : nanosecond));
		} catch (DateTimeException e) {
			throw new DateTimeFormatException(e.getMessage(), e);
		}
	}
}
