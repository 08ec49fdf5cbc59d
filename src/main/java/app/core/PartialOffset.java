/*
 * Turns a parsed offset in total seconds into an OffsetValue, reporting a missing or rejected
 * value as DateTimeFormatException.
 */
package app.core;

import java.time.DateTimeException;
import java.time.ZoneOffset;

import kotlinx.datetime.DateTimeFormatException;

public final class PartialOffset {
	public Integer totalSeconds;

	public OffsetValue toOffset() {
		ParseChecks.requireField("offset", totalSeconds);
		try {
			// ZoneOffset rejects values outside ±18 hours (±64800 s); for example, 3600 gives
			// +01:00.
			return new OffsetValue(ZoneOffset.ofTotalSeconds(totalSeconds));
		} catch (DateTimeException e) {
			throw new DateTimeFormatException(e.getMessage(), e);
		}
	}
}
