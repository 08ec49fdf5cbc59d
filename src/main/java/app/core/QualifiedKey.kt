package app.core

// A dependency type together with the qualifier annotation it is bound under.
data class QualifiedKey(val qualifier: Class<out Annotation>, val type: Class<*>)
