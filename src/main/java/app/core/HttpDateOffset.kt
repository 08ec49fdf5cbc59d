package app.core

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormat

/** The zone offset format of HTTP dates (+hhmm), made on first use. */
object ThreadHolder {
  @JvmField
  val current: Lazy<ParsedValue> = lazy { ParsedValue(UtcOffset.Formats.FOUR_DIGITS) }
}

class ParsedValue(@JvmField val format: DateTimeFormat<UtcOffset>)

object MarkerHolder : Marker
