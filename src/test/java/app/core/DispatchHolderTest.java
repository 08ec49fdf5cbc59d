/*
 * Builds dispatch holders around many different targets and checks that each forwarded call
 * reaches the matching behavior of its target. The target is chosen by the constructor arguments,
 * often with an int selector. The calls cover search and history clicks, a settings link, a
 * wallpaper screen, location failures, breadcrumbs, stream time sync, emoji font loading, toolbar
 * menus, and enum creation and lookup for serialization. Results are mostly read back through
 * Robolectric shadows of the application.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationServiceStandIn;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.weather.location.NoLocationException;

import java.util.EnumSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Serialized names are the lowercase constant names, so LARGE is serialized as large, which
     * the last test looks up.
     */
    enum Size implements SerializedEnum {
        SMALL, LARGE;

        @Override
        public String getSerialized() {
            return name().toLowerCase();
        }
    }

    @Test
    public void clicksOpenResultsClearHistoryAndOpenTerms() {
        SearchController search = new SearchController(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), app);
        Intent result = new Intent(Intent.ACTION_VIEW).setPackage("x.y");
        // Clicking a search result starts that result's own intent unchanged.
        new DispatchHolder(0, new SearchItemHolder(search, result)).onItemClicked(null);
        assertSame(result, shadowOf(app).getNextStartedActivity());

        SharedPreferences prefs = app.getSharedPreferences("t", 0);
        prefs.edit().putString(HistoryProvider.KEY, "maps").commit();
        // With selector 16 and a history provider, a click removes the stored history key.
        new DispatchHolder(16, new ProviderHolder(new HistoryProvider(prefs))).onItemClicked(null);
        assertTrue(!prefs.contains(HistoryProvider.KEY));

        AnalyticsBridgeImpl analytics = new AnalyticsBridgeImpl();
        // With selector 3 and the advanced settings screen, a click logs an event mentioning
        // pref_advanced and opens the terms link.
        new DispatchHolder(3, new AdvancedSettingsScreen(analytics, app)).onItemClicked(null);
        assertTrue(analytics.events.toString().contains("pref_advanced"));
        assertEquals("https://app.example/tos", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void wallpaperScreenHidesButtonAndTakesCustomWallpaper() {
        WallpaperCollectionActivity screen = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        DispatchHolder holder = new DispatchHolder(0, screen);
        // Hiding the floating button sets the screen's large button to GONE.
        holder.hideFab();
        assertEquals(View.GONE, screen.largeFab.getVisibility());
        int[] refreshed = {0};
        screen.viewModel = new WallpaperViewModel(() -> refreshed[0]++);
        // A custom wallpaper event selects a wallpaper named custom, flags the custom choice, and
        // asks the view model to refresh exactly once.
        holder.onCustomWallpaperSet(new WallpaperEvent(new WallpaperImage(android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888))));
        assertEquals("custom", screen.selectedWallpaper.name);
        assertTrue(screen.customSelected);
        assertEquals(1, refreshed[0]);
    }

    @Test
    public void locationCallFailsAsNoLocation() {
        LocationClient client = new LocationClient(new LocationServiceProxy(new LocationServiceStandIn(LocationServiceProxy.DESCRIPTOR)));
        ListenerCallback callback = new ListenerCallback();
        // The location request made through the proxied service fails, and the callback receives
        // an ApiException.
        new DispatchHolder(new RequestSource(), new RequestPayload(100, 60_000)).accept(client, callback);
        assertTrue(callback.exception instanceof ApiException);

        AtomicReference<Object> resumed = new AtomicReference<>();
        // Stores whatever result the continuation is resumed with, so the test can inspect it
        // right after the call.
        Continuation<Object> waiting = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.set(result);
            }
        };
        new DispatchHolder(0, new LocationContinuation(waiting)).onLocationError(callback.exception);
        // The error resumes the waiting continuation with a failure. Its exception is a
        // NoLocationException that keeps the original API exception as its cause.
        Throwable failure = ((Result.Failure) resumed.get()).exception;
        assertTrue(failure instanceof NoLocationException);
        assertSame(callback.exception, failure.getCause());
    }

    @Test
    public void breadcrumbsAndStreamTimeReachTheirReceivers() {
        EventLogger sink = new EventLogger();
        // The worker runs its tasks on the calling thread through Runnable::run, so the breadcrumb
        // is recorded before logEvent returns.
        sink.transport = new PersistentTransport(System.currentTimeMillis(), new LoaderHolder(new TaskWorker(Runnable::run)));
        DispatchHolder crumbs = new DispatchHolder(0, false);
        crumbs.setSink(sink);
        Bundle params = new Bundle();
        params.putString("screen", "home");
        crumbs.logEvent("open", params);
        // The breadcrumb ends with the event name and its parameters written as JSON after a $A$:
        // marker.
        assertTrue(sink.transport.breadcrumbs.get(0).endsWith(" $A$:{\"name\":\"open\",\"parameters\":{\"screen\":\"home\"}}"));

        PlayerHolder player = new PlayerHolder();
        StreamRequest time = new StreamRequest(1, new DataSpec(null), 5);
        // The offset of 6000 is the request's result of 10000 minus the 4000 passed to
        // onLoadCompleted.
        time.result = 10_000L;
        new DispatchHolder(0, player).onLoadCompleted(time, 4_000, 10);
        assertEquals(6_000, player.elapsedRealtimeOffset);
        assertTrue(player.manifestProcessed);
        // A load error on this request returns the don't-retry action.
        assertSame(LoaderHolder.DONT_RETRY, new DispatchHolder(0, player).onLoadError(time, new java.io.IOException(), 1));
    }

    @Test
    public void emojiFontLoadsOnItsOwnThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> thread = new AtomicReference<>();
        // Both callbacks record the current thread's name, so either outcome shows which thread
        // ran the load.
        new DispatchHolder(app, 0).load(new LoadCallback() {
            @Override
            public void onLoaded(Object metadata) {
                onFailed(null);
            }

            @Override
            public void onFailed(Throwable error) {
                thread.set(Thread.currentThread().getName());
                done.countDown();
            }
        });
        // The load runs on another thread, so the test waits up to five seconds for either
        // callback.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("EmojiCompatInitializer", thread.get());
    }

    /**
     * Builds a proxy menu. getRootMenu returns the given root, or the proxy itself when none is
     * given. hashCode is 0, equals compares identity, and every other method returns null.
     */
    private static MenuNode menu(MenuNode[] root) {
        return (MenuNode) java.lang.reflect.Proxy.newProxyInstance(MenuNode.class.getClassLoader(), new Class[] {MenuNode.class},
                (proxy, method, args) -> method.getName().equals("getRootMenu") ? (root[0] == null ? proxy : root[0])
                        : method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? proxy == args[0] : null);
    }

    @Test
    public void toolbarMenuCallbacksReachTheirListeners() {
        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar(app, null);
        // The menu provider answers true, which is what makes the item selection below return
        // true.
        toolbar.menuHostHelper.menuProviders.add(new MenuProviderEntry(() -> true));
        androidx.appcompat.widget.ActionMenuView menuView = new androidx.appcompat.widget.ActionMenuView(app, null);
        menuView.onMenuItemClickListener = new ToolbarClickListener(toolbar);
        MenuNode[] closed = {null};
        // Records the menu handed to the close callback, so the test can check which menu was
        // closed.
        menuView.menuBuilderCallback = m -> closed[0] = m;
        MenuNode root = menu(new MenuNode[1]);
        DispatchHolder menus = new DispatchHolder(0, menuView);
        // The root's array is empty, so its root menu is the root itself.
        assertTrue(menus.onMenuItemSelected(root, null));
        menus.dispatchMenuClose(root);
        assertSame(root, closed[0]);

        WallpaperCollectionActivity screen = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        MenuHolder panels = new MenuHolder(screen.getWindow());
        PanelState panel = new PanelState(0);
        panel.menu = root;
        panel.isOpen = true;
        // The panel at index 1 is open and holds root as its menu. Selecting an item whose root
        // menu is root finds this panel, closes it and clears its menu.
        panels.panels = new PanelState[] {null, panel};
        new DispatchHolder(0, panels).selectMenuItem(menu(new MenuNode[] {root}), false);
        assertEquals(false, panel.isOpen);
        assertSame(null, panel.menu);
    }

    @Test
    public void gsonEnumSetAndSerializedNames() {
        // For the type EnumSet<Size> the holder creates an empty set of Size. A raw EnumSet with
        // no element type fails with JsonIOException.
        Object set = new DispatchHolder(0, new TypeToken<EnumSet<Size>>() {}.getType()).newEnumSet();
        assertEquals(EnumSet.noneOf(Size.class), set);
        assertThrows(JsonIOException.class, () -> new DispatchHolder(0, EnumSet.class).newEnumSet());

        // Lookup goes by serialized name only, so large resolves to LARGE, but LARGE itself throws
        // SerializationException.
        DispatchHolder names = new DispatchHolder(Size.class);
        assertSame(Size.LARGE, names.lookupEnum("large"));
        assertThrows(SerializationException.class, () -> names.lookupEnum("LARGE"));
    }
}
