package app.core

// Reads a path: repeated slashes fold into one, a trailing slash goes; normalize also resolves "." and "..".
object PathParser {
  fun fromBuffer(buffer: TextBuffer, normalize: Boolean): FilePath {
    val text = buffer.readText()
    val absolute = text.startsWith("/")
    val parts = ArrayList<String>()
    for (part in text.split("/")) {
      when {
        part.isEmpty() -> {}
        normalize && part == "." -> {}
        // ".." removes the last kept part unless that is "..": a/b/../c gives a/c.
        normalize && part == ".." && parts.isNotEmpty() && parts.last() != ".." -> parts.removeAt(parts.size - 1)
        normalize && part == ".." && absolute -> {}
        else -> parts.add(part)
      }
    }
    val joined = parts.joinToString("/")
    // An empty relative result becomes "."; an empty absolute one becomes "/".
    return FilePath(if (absolute) "/$joined" else joined.ifEmpty { "." })
  }
}
