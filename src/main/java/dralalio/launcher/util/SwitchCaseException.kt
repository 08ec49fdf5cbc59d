package dralalio.launcher.util

/** A value that no branch of a `when` handles. */
class SwitchCaseException(value: Any?) : IllegalStateException("No case for value $value")
