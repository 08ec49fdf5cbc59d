package app.core

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames

/** One named part of a date-time format. */
class FormatElement(@JvmField val directive: Directive) {
  /**
   * A fun interface, so a lambda can serve as a directive.
   */
  fun interface Directive {
    fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents)
  }
}

enum class ZoneStyle(val names: MonthNames) {
  /**
   * English abbreviations, e.g. Jan, Feb.
   */
  SHORT(MonthNames.ENGLISH_ABBREVIATED),
}

/** The month by name. */
class ZoneDirective(private val style: ZoneStyle) : FormatElement.Directive {
  override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) = builder.monthName(style.names)
}

/** A two-digit year, read as 1970 to 2069. */
class OffsetDirective : FormatElement.Directive {
  /**
   * Base 1970: digits 70 read as 1970, 69 as 2069.
   */
  override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) = builder.yearTwoDigits(1970)
}

enum class OffsetStyle(val names: DayOfWeekNames) {
  /**
   * English abbreviations, e.g. Mon, Tue.
   */
  DEFAULT(DayOfWeekNames.ENGLISH_ABBREVIATED),
}

/** The day of the week by name. */
class OffsetIdDirective(private val style: OffsetStyle) : FormatElement.Directive {
  override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) = builder.dayOfWeek(style.names)
}
