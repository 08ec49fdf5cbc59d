package app.core

// The animation value parsers read through the JSON reader.
typealias ValueReader = JsonReader
