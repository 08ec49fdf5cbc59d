/*
 * Finds the wallpaper server's base address from the shared preferences or a string resource, and
 * opens files on it over HTTP. IO failures become ServerConnectionException, or its subclass
 * ServerUnreachableException when the server cannot be reached.
 */
package dralalio.launcher.theming.wallpapers

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

/** The wallpaper server: its address is the setting [KEY], by default the string wallpaper_server_url. */
object WallpaperServer {
    const val KEY = "wallpaper_server_url"

    /**
     * A stored setting overrides the resource, and an absent key falls back to it.
     */
    fun baseUrl(context: Context): String =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString(KEY, null) ?: context.getString(R.string.wallpaper_server_url)

    /** Opens a file of the server (blocking); failures are ServerConnectionExceptions. */
    fun open(context: Context, path: String): InputStream {
        val connection = try {
            // The path is resolved as a relative URL against the base. A base ending in /walls/
            // gives /walls/manifest.json, while one ending in /walls drops that last segment. A
            // malformed address throws MalformedURLException, an IOException, which is caught
            // here.
            URL(URL(baseUrl(context)), path).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            throw ServerConnectionException("Bad wallpaper server address", e)
        }
        // Waits are capped at 10 s for connecting and 20 s for reading. A timeout becomes
        // ServerUnreachableException.
        connection.connectTimeout = 10_000
        connection.readTimeout = 20_000
        try {
            // Reading the response code makes the request, so connection failures surface inside
            // this try.
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                throw ServerConnectionException("Wallpaper server answered $code for $path")
            }
            // The stream is returned open only on 200, and the caller owns it and must close it.
            return connection.inputStream
        } catch (e: ConnectException) {
            throw ServerUnreachableException("Wallpaper server unreachable", e)
        } catch (e: UnknownHostException) {
            throw ServerUnreachableException("Wallpaper server unreachable", e)
        } catch (e: NoRouteToHostException) {
            throw ServerUnreachableException("Wallpaper server unreachable", e)
        } catch (e: SocketTimeoutException) {
            throw ServerUnreachableException("Wallpaper server unreachable", e)
        } catch (e: ServerConnectionException) {
            throw e
        } catch (e: IOException) {
            throw ServerConnectionException("Wallpaper server request failed", e)
        }
    }
}
