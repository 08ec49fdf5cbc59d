package app.core

// The schema info a lite message answers for operation 3.
typealias MessageLayout = MessageSchemaInfo
