package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.ErrorItem;
import app.core.LinkItem;
import app.core.ViewUtils;
import dralalio.launcher.R;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWallpaperManager;
import server.WallpaperServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionActivityTest {
    /**
     * Stays null until a test starts a server, so stopServer closes one only when it exists,
     * including after a failed assertion.
     */
    private WallpaperServerStandIn server;

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
        }
    }

    /**
     * commit writes synchronously, so the address is stored before the next activity is built or
     * the next retry runs.
     */
    private static void setServer(String url) {
        settings().edit().putString(WallpaperServer.KEY, url).commit();
    }

    private static android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Waits for six adapter items. The first test finds a wallpaper at index 0 and link rows at 4
     * and 5.
     */
    private WallpaperCollectionActivity startWithServer() throws Exception {
        server = new WallpaperServerStandIn(new File("stubs/wallpaper-server"), 0);
        setServer(server.url());
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        waitFor(() -> activity.getWallpaperAdapter().getItemCount() == 6);
        return activity;
    }

    /** Lets background work come back to the main thread, without moving the main clock. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 400 rounds of 25 ms, about 10 s, after which the final assertTrue fails
        // the test. idleMainLooper without a duration only runs work that is already due.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String deadServer() throws Exception {
        // Binds a free port and releases it on return, so the URL points at a port that this
        // socket no longer listens on and connecting to it is expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void opensOnTheBlackThemeAndShowsTheServersWallpapersAndTheTwoLinks() throws Exception {
        // Set before the activity is built, so it starts on the black theme, for which
        // onBackgroundColor resolves to opaque white.
        settings().edit().putBoolean("black_theme", true).commit();
        WallpaperCollectionActivity activity = startWithServer();

        assertEquals(0xFFFFFFFF, ViewUtils.resolveColorAttr(activity, R.attr.onBackgroundColor));
        assertEquals("Wallpapers", ((TextView) activity.findViewById(R.id.header_text_view)).getText().toString());
        WallpaperCollectionManifest.Wallpaper first = (WallpaperCollectionManifest.Wallpaper) activity.getWallpaperAdapter().getItem(0);
        assertEquals("dusk", first.getId());
        assertEquals(R.string.wallpaper_collection_external_wallpapers, ((LinkItem) activity.getWallpaperAdapter().getItem(4)).getTitleRes());
        assertEquals(R.string.klwp_integration, ((LinkItem) activity.getWallpaperAdapter().getItem(5)).getTitleRes());
        // All six items are bound as child views, so the children at positions 4 and 5 can be
        // clicked below.
        assertEquals(6, activity.getRecyclerView().getChildCount());
        GridLayoutManager grid = (GridLayoutManager) activity.getRecyclerView().getLayoutManager();
        // A wallpaper takes one span, while a link row takes the grid's full span count.
        assertEquals(1, grid.getSpanSize(3));
        assertEquals(grid.getSpanCount(), grid.getSpanSize(4));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_animation_view).getVisibility());

        // The first link row opens the device's wallpaper pickers; a wallpaper set there ends the screen.
        activity.getRecyclerView().getChildAt(4).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The started intent carries the ACTION_SET_WALLPAPER intent inside EXTRA_INTENT rather
        // than as its own action.
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // RESULT_OK is fed back with the same intent, so it answers that pending request.
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheErrorAfter500msAndOneRetryLoadsOnceItAnswers() throws Exception {
        setServer(deadServer());
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        // One second of real time lets the connection fail on its background thread. Idling
        // without time delivers that failure but leaves the 500 ms error delay pending, so the
        // list is still empty and the spinner still shows.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getWallpaperAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_animation_view).getVisibility());

        // Moving the clock 500 ms shows three items, with an ErrorItem first and a LinkItem at
        // index 2. The spinner hides and a retry job is now set.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(3, activity.getWallpaperAdapter().getItemCount());
        assertTrue(activity.getWallpaperAdapter().getItem(0) instanceof ErrorItem);
        assertTrue(activity.getWallpaperAdapter().getItem(2) instanceof LinkItem);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_animation_view).getVisibility());
        kotlinx.coroutines.Job retry = activity.getRetryJob();
        assertNotNull(retry);

        // A failed retry keeps the one retry job going and schedules no other.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // After 3 s of clock the retry is under way and the spinner shows again. One more second
        // of real time plus 500 ms of clock lets that retry fail and hide the spinner, and
        // getRetryJob still returns the first job.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_animation_view).getVisibility());
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_animation_view).getVisibility());
        assertEquals(retry, activity.getRetryJob());

        server = new WallpaperServerStandIn(new File("stubs/wallpaper-server"), 0);
        setServer(server.url());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        waitFor(() -> activity.getWallpaperAdapter().getItemCount() == 6);
        assertNull(activity.getRetryJob());
        assertTrue(retry.isCancelled());
    }

    @Test
    public void otherServerFailureIsReportedAndTheListStays() throws Exception {
        File empty = Files.createTempDirectory("wallpapers").toFile();
        server = new WallpaperServerStandIn(empty, 0);
        setServer(server.url());
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(0, activity.getWallpaperAdapter().getItemCount());
        assertNull(activity.getRetryJob());
        assertFalse(ShadowLog.getLogsForTag("FailureReporter").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_animation_view).getVisibility());
    }

    @Test
    public void tappedWallpaperExpandsItsButtonSetsItAndBackCallbacksFollow() throws Exception {
        WallpaperCollectionActivity activity = startWithServer();
        // With the list loaded, the toolbar's back callback starts enabled. The first back press
        // goes to it, which leaves the expanded view invisible, turns the callback off and does
        // not finish the activity.
        assertTrue(activity.getToolbarController().isEnabled());
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.getWallpaperExpanded().getVisibility());
        assertFalse(activity.getToolbarController().isEnabled());
        assertFalse(activity.isFinishing());

        // Child 1 is the wallpaper with id forest. Tapping it expands it, shows the large set
        // button and turns the back callback on again.
        activity.getRecyclerView().getChildAt(1).performClick();
        assertEquals("forest", activity.getExpandedWallpaper().getWallpaper().getId());
        assertEquals(View.VISIBLE, activity.getWallpaperExpanded().getVisibility());
        assertEquals(View.VISIBLE, activity.getLargeFab().getVisibility());
        assertTrue(activity.getToolbarController().isEnabled());

        // Setting runs off the main thread. When it is done the button turns GONE, the shadow
        // holds a system bitmap and the callback is off. 300 ms more of clock then clears the
        // expanded wallpaper and hides its view.
        activity.getLargeFab().performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        waitFor(() -> activity.getLargeFab().getVisibility() == View.GONE);
        assertNotNull(((ShadowWallpaperManager) org.robolectric.shadow.api.Shadow.extract(manager)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse(activity.getToolbarController().isEnabled());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(activity.getExpandedWallpaper());
        assertEquals(View.INVISIBLE, activity.getWallpaperExpanded().getVisibility());

        // With the callback off, back falls through to the default handling and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperPolicyThatForbidsSettingKeepsTheButtonHidden() throws Exception {
        WallpaperCollectionActivity activity = startWithServer();
        ((ShadowWallpaperManager) org.robolectric.shadow.api.Shadow.extract(WallpaperManager.getInstance(activity)))
                .setIsSetWallpaperAllowed(false);
        // Setting is forbidden in the shadow before the tap, so the wallpaper still expands but
        // its set button stays GONE.
        activity.getRecyclerView().getChildAt(0).performClick();
        assertNotNull(activity.getExpandedWallpaper());
        assertEquals(View.GONE, activity.getLargeFab().getVisibility());
    }
}
