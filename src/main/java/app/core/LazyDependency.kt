package app.core

/**
 * Looks up one of the activity's dependencies on first use: 1 the theme manager, 2 the reporter
 * of failed requests, 3 the application.
 */
class LazyDependency(private val activity: ResourceContext, private val kind: Int) : () -> Any? {
    /**
     * Kind 3 and any other value give the application. Each call looks the value up again, with no
     * caching.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> activity.themeProvider()
        2 -> FailureReporter
        else -> activity.application
    }
}

/** Reports failed requests (CallbackUtils.reportFailure logs them under this name). */
object FailureReporter : ShortcutTag
