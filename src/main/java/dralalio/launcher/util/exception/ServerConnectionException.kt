package dralalio.launcher.util.exception

import java.io.IOException

/** A request to the app's server failed. */
open class ServerConnectionException(message: String, cause: Throwable? = null) : IOException(message, cause)

/** The app's server could not be reached at all (no route, refused, timed out). */
class ServerUnreachableException(message: String, cause: Throwable? = null) : ServerConnectionException(message, cause)
