package app.core

// Reads an animation number, a plain one or the first of an array, scaled by factor.
object ValueReaders {
  fun read(reader: ValueReader, factor: Float): Float {
    // Only a number or an array is accepted; any other token throws.
    val value = when (val token = reader.peek()) {
      JsonReader.NUMBER -> reader.nextDouble()
      JsonReader.BEGIN_ARRAY -> {
        reader.beginArray()
        val first = reader.nextDouble()
        // Elements after the first are skipped, so [2.5, 0] with factor 2 reads 5.0.
        while (reader.hasNext()) reader.skipValue()
        reader.endArray()
        first
      }
      else -> throw IllegalArgumentException("Unknown value for token of type $token")
    }
    return value.toFloat() * factor
  }
}
