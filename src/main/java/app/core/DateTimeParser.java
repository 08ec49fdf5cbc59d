/*
 * Converts parsed date, time and offset fields into an InstantValue. toInstant copies the date,
 * keeps only its year modulo 10000, and converts that date to an epoch day. The removed whole
 * 10000-year cycles are added back as seconds with overflow checks. It then checks the total
 * against InstantValue's range and attaches nanoseconds. Overflow at any step becomes a
 * DateTimeFormatException or a clamp to InstantValue.MIN or MAX.
 */
package app.core;

import java.time.DateTimeException;
import java.time.Instant;

import kotlinx.datetime.DateTimeFormatException;

public final class DateTimeParser {
    public final ParsedComponents fields;
    public static final LauncherUtils DEFAULT_DIGITS;

    static {
        FormatDefaults.DEFAULT.getClass();
        DEFAULT_DIGITS = new LauncherUtils(16);
    }

    public DateTimeParser(ParsedComponents dateTimeComponents) {
        this.fields = dateTimeComponents;
    }

    public final InstantValue toInstant() {
        ParsedComponents fields = this.fields;
        OffsetValue offset = fields.offset.toOffset();
        PartialTime time = fields.time;
        TimeOfDay timeOfDay = time.toTimeOfDay();
        PartialDate date = fields.date;
        PartialDate truncatedDate = new PartialDate(date.year, date.monthNumber, date.dayOfMonth, date.dayOfWeek);
        ParseChecks.requireField("year", truncatedDate.year);
        // A copy is reduced so the date library only sees a year within one cycle. For example,
        // 12024 becomes 2024, and the dropped cycle comes back through date.year / 10000 = 1.
        int year = truncatedDate.year % 10000;
        truncatedDate.year = year;
        long epochSeconds;
        int epochNanos;
        try {
            // whole 10000-year cycles, 315569520000 seconds each
            long cycleSeconds = Math.multiplyExact((long) (date.year / 10000), 315569520000L);
            long epochDay = truncatedDate.toDate().localDate.toEpochDay();
            // The epoch day is clamped to int before being widened and multiplied by 86400.
            // Seconds of day are added and the offset is subtracted, so +02:00 moves the result
            // two hours earlier.
            long dateSeconds = (long) (epochDay > Integer.MAX_VALUE ? Integer.MAX_VALUE
                    : epochDay < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) epochDay) * 86400
                    + timeOfDay.localTime.toSecondOfDay() - offset.zoneOffset.getTotalSeconds();
            epochSeconds = Math.addExact(cycleSeconds, dateSeconds);
            epochNanos = 0;
        } catch (ArithmeticException e) {
            throw new DateTimeFormatException("The parsed date is outside the range representable by Instant", e);
        }
        InstantValue.Companion.getClass();
        // Sums that fit in a long but lie past InstantValue.MIN or MAX are rejected here.
        if (epochSeconds < InstantValue.MIN.instant.getEpochSecond() || epochSeconds > InstantValue.MAX.instant.getEpochSecond()) {
            throw new DateTimeFormatException("The parsed date is outside the range representable by Instant");
        }
        Integer num = time.nanosecond;
        // If no nanosecond field was parsed, 0 is used.
        long nanosecond = (num != null ? num : epochNanos);
        try {
            return new InstantValue(Instant.ofEpochSecond(epochSeconds, nanosecond));
        } catch (Exception e2) {
            // Failures building the Instant clamp by sign: positive seconds give MAX, and zero or
            // negative give MIN.
            if ((e2 instanceof ArithmeticException) || (e2 instanceof DateTimeException)) {
                return ((epochSeconds > 0) ? InstantValue.MAX : InstantValue.MIN);
            }
            throw e2;
        }
    }
}
