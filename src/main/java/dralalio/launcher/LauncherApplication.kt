/*
 * Starts the Koin container in onCreate, with the application bound as the single Context and the
 * purchase module added.
 */
package dralalio.launcher

import android.app.Application
import android.content.Context
import app.core.purchaseModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Starts the app's dependency container, anew for each application instance. */
class LauncherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // startKoin fails while a container is already running, so any earlier one is stopped
        // first.
        stopKoin()
        startKoin {
            modules(module { single<Context> { this@LauncherApplication } }, purchaseModule)
        }
    }
}
