/*
 * Feeds image files to WallpaperController.setWallpaper and reads back what the shadow
 * WallpaperManager stored for each screen. setWallpaper is a suspend function, so it is called
 * from Java through runBlocking. With null flags only the system wallpaper is set; passing
 * FLAG_LOCK sets the lock-screen wallpaper.
 */
package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.WallpaperManager;

import dralalio.launcher.theming.WallpaperController;

import java.io.FileInputStream;
import java.io.InputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class WallpaperStreamSetterTest {
    private static void set(WallpaperController controller, String file, Integer flags) throws Exception {
        // The path is relative to the directory the tests run in, and try-with-resources closes
        // the stream once the call returns.
        try (InputStream in = new FileInputStream("stubs/wallpaper-server/" + file)) {
            // The Java lambda hands runBlocking's continuation to the suspend call, so the thread
            // blocks until the wallpaper is set.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> controller.setWallpaper(in, flags, continuation));
        }
    }

    @Test
    public void setsTheHomeScreenWithoutFlagsAndTheFlaggedScreensWithThem() throws Exception {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowWallpaperManager shadow = Shadow.extract(manager);
        WallpaperController controller = new WallpaperController(manager);

        set(controller, "dusk.png", null);
        assertNotNull(shadow.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Null flags must leave the lock screen untouched.
        assertNull(shadow.getBitmap(WallpaperManager.FLAG_LOCK));

        set(controller, "sand.png", WallpaperManager.FLAG_LOCK);
        assertNotNull(shadow.getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
