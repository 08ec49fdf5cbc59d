/*
 * Drives FavoritesPaddingController through the preferences of a live HomeActivity. Each commit
 * below is expected to update favoritesTopPadding at once, so the controller reacts to preference
 * changes rather than being called directly. Hiding home rows changes the minimum padding, and the
 * padding-to-maximum share is stored under FAVORITES_TOP_PADDING_PERCENTAGE. Swapping the clock
 * with a bound widget subtracts that widget's height. A separate test covers the clamping rule for
 * the home screen padding.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesPaddingControllerTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh activity
     * and controller.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final FavoritesPaddingController padding = home.paddingController;

    /**
     * Turns a dimension resource into whole pixels at the emulated density, so the expected values
     * follow the resource files.
     */
    private int px(int dimen) {
        return home.getResources().getDimensionPixelSize(dimen);
    }

    @Test
    public void hidingARowLowersTheMinimumAndStoresTheShare() {
        // Starting from 10, hiding the clock must move the padding to the single-row minimum. The
        // same value is expected on the favorites list and, as a share of getMaxPadding, in
        // preferences.
        padding.favoritesTopPadding = 10;
        home.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_CLOCK", false).commit();
        int singleRow = px(R.dimen.favorites_top_padding_min_single_row);
        assertEquals(singleRow, padding.favoritesTopPadding);
        assertEquals(singleRow, home.favoritesList.getPaddingTop());
        assertEquals((float) singleRow / padding.getMaxPadding(),
                home.preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0), 1e-6);
        // With both the clock and the calendar hidden, the minimum drops to
        // favorites_top_padding_min. Showing the battery again brings back the single-row minimum.
        padding.favoritesTopPadding = 0;
        home.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", false).commit();
        assertEquals(px(R.dimen.favorites_top_padding_min), padding.favoritesTopPadding);
        home.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit();
        assertEquals(singleRow, padding.favoritesTopPadding);
    }

    @Test
    public void swappingClockWithWidgetTakesItsHeightOffAndUnswapRestoresMax() {
        // Only widget 7 is bound in the widget manager; widget 8 is added to the model with no
        // bound provider.
        shadowOf(AppWidgetManager.getInstance(home)).addBoundWidget(7, new AppWidgetProviderInfo());
        home.homeModel.items.add(new WidgetInfo(8, WidgetType.DEFAULT, 500));
        home.homeModel.items.add(new WidgetInfo(7, WidgetType.DEFAULT, 100));
        padding.favoritesTopPadding = 300;
        home.preferences.edit().putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", true).commit();
        // 300 minus widget 7's 100 gives 200, and widget 8's 500 is not taken off.
        assertEquals(200, padding.favoritesTopPadding);
        home.preferences.edit().putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false).commit();
        // Undoing the swap sets the padding to the maximum, not to the value it had before the
        // swap.
        assertEquals(padding.getMaxPadding(), padding.favoritesTopPadding);
    }

    @Test
    public void homePaddingIsHalfTheSpanLess150dpWithinBounds() {
        // Working from the test's name, the result is half of (first argument minus second) less
        // 150 dp, kept within the two dimensions. For 400 and 100, half of 300 is 150, and 150
        // minus 150 dp is at most zero at a density of 1 or more, so the minimum applies. For 1100
        // and 100 the result is 500 minus 150 dp, rounded. For 5000 the maximum applies.
        int min = px(R.dimen.home_screen_top_padding_min);
        assertEquals(min, padding.clampHomeScreenPadding(400, 100));
        float density = home.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(0.5f * 1000 - 150 * density), padding.clampHomeScreenPadding(1100, 100));
        assertEquals(px(R.dimen.home_screen_top_padding_max), padding.clampHomeScreenPadding(5000, 100));
    }
}
