package app.core

/** Where a screen's errors are reported, with what they concern. */
fun interface NotificationProvider {
    /**
     * subject may be null when the error concerns nothing in particular.
     */
    fun handle(error: Throwable, subject: Any?)
}
