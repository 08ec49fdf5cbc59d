/*
 * Checks that parsed date, time and offset fields convert to an instant, including a year with
 * more than four digits. It also checks that a missing year, or a year too large for Instant,
 * fails with a format exception.
 */
package app.core;

import static org.junit.Assert.*;

import java.time.Instant;

import kotlinx.datetime.DateTimeFormatException;

import org.junit.Test;

public class DateTimeParserTest {
	/**
	 * Builds fields for 10 March at 12:30:15 in the given year with the given UTC offset in
	 * seconds. A null year leaves that field unset.
	 */
	private static ParsedComponents parsed(Integer year, int offsetSeconds) {
		ParsedComponents fields = new ParsedComponents();
		fields.date.year = year;
		fields.date.monthNumber = 3;
		fields.date.dayOfMonth = 10;
		fields.time.hour = 12;
		fields.time.minute = 30;
		fields.time.second = 15;
		fields.offset.totalSeconds = offsetSeconds;
		return fields;
	}

	@Test
	public void dateTimeWithOffsetBecomesAnInstant() {
		ParsedComponents fields = parsed(2024, 7200);
		fields.time.nanosecond = 500;
		// An offset of 7200 seconds is two hours ahead of UTC, so 12:30:15 local becomes
		// 10:30:15Z, and the 500 nanoseconds are kept.
		assertEquals(Instant.parse("2024-03-10T10:30:15.000000500Z"), new DateTimeParser(fields).toInstant().instant);
		ParsedComponents far = parsed(12024, 0);
		assertEquals(Instant.parse("+12024-03-10T12:30:15Z"), new DateTimeParser(far).toInstant().instant);
		// Converting the fields to an instant leaves the parsed year field as it was.
		assertEquals(Integer.valueOf(12024), far.date.year);
	}

	@Test
	public void missingFieldsAndOutOfRangeDatesFail() {
		try {
			new DateTimeParser(parsed(null, 0)).toInstant();
			fail();
		} catch (DateTimeFormatException expected) {
			assertTrue(expected.getMessage().contains("year"));
		}
		try {
			// A year of two billion is beyond what Instant can hold, so the conversion fails with
			// this fixed message.
			new DateTimeParser(parsed(2_000_000_000, 0)).toInstant();
			fail();
		} catch (DateTimeFormatException expected) {
			assertEquals("The parsed date is outside the range representable by Instant", expected.getMessage());
		}
	}
}
