package app.core

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/** A date-time format being built: kotlinx-datetime's builder, for the format code. */
class PatternBuilder(@JvmField val builder: DateTimeFormatBuilder.WithDateTimeComponents) {
  fun appendHour() = builder.hour()

  fun appendMinute() = builder.minute()

  fun appendSecond() = builder.second()

  fun appendYear() = builder.year()

  fun appendFormat(element: FormatElement) = element.directive.appendTo(builder)

  @Suppress("UNCHECKED_CAST")
  fun appendOffset(offsetFormat: Any?) = builder.offset(offsetFormat as DateTimeFormat<UtcOffset>)

  companion object {
    /** The format that [block] builds (SwitchAction(1): the lenient HTTP date). */
    @JvmStatic
    fun format(block: ActionProcessor): DateTimeFormat<DateTimeComponents> =
      DateTimeComponents.Format { block.invoke(PatternBuilder(this)) }
  }
}

object PatternOps {
  /** Parses any of [alternatives] or [primary]; formats with [primary]. */
  @JvmStatic
  fun appendAlternatives(builder: PatternBuilder, alternatives: Array<ActionProcessor>, primary: ActionProcessor) {
    val forms = alternatives.map { part ->
      val form: DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit = { part.invoke(PatternBuilder(this)) }
      form
    }
    builder.builder.alternativeParsing(*forms.toTypedArray()) { primary.invoke(PatternBuilder(this)) }
  }

  @JvmStatic
  fun appendChar(builder: PatternBuilder, value: Char) = builder.builder.char(value)

  /** A section that may be missing; [ifZero] stands for it when all its fields are zero. */
  @JvmStatic
  fun appendOrDefault(builder: PatternBuilder, ifZero: String, section: ActionProcessor) =
    builder.builder.optional(ifZero) { section.invoke(PatternBuilder(this)) }
}

object NumberAppender {
  /** Appends a number field: 1 the day of the month (unpadded), else the month's number. */
  @JvmStatic
  fun appendNumber(builder: PatternBuilder, field: Int) =
    if (field == 1) builder.builder.day(Padding.NONE) else builder.builder.monthNumber()
}

object TextAppender {
  @JvmStatic
  fun appendText(builder: PatternBuilder, text: String) = builder.builder.chars(text)
}
