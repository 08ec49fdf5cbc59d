package app.core

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormat

/** The zone offset format of HTTP dates (+hhmm), made on first use. */
object HttpDateOffset {
  /**
   * Built on first access and reused after that.
   */
  @JvmField
  val format: Lazy<OffsetFormat> = lazy { OffsetFormat(UtcOffset.Formats.FOUR_DIGITS) }
}

class OffsetFormat(@JvmField val format: DateTimeFormat<UtcOffset>)

object MarkerHolder : Marker
