/*
 * Keeps the top padding of the favorites area in pixels, in step with the clock, calendar,
 * battery, weather and swap toggles stored in SharedPreferences. The constructor reads each toggle
 * and registers this object as a change listener. Each change re-clamps the current padding
 * through computeTopPadding, or resets it from getMaxPadding, then setFavoritesTopPadding saves it
 * as a fraction of getMaxPadding and posts a PaddingChangedEvent to taskQueue. availableHeight,
 * topPadding and the two PaddingSpec fields are public and are set outside this class before the
 * sums use them.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.List;

public final class FavoritesPaddingController implements SharedPreferences.OnSharedPreferenceChangeListener, ResourceUtils {
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public int availableHeight;
    public float density;
    public boolean showBattery;
    public boolean showCalendar;
    public boolean showClock;
    public final LazyProvider lazyValue;
    public final LauncherModel host;
    public final Context context;
    public final SharedPreferences preferences;
    public int favoritesRowHeight;
    public int favoritesTopPadding;
    public int screenWidth;
    public PaddingSpec secondaryPadding;
    public final TaskQueue taskQueue;
    public final SettingsObserver settingsObserver;
    public LayoutState layoutState;
    public PaddingSpec primaryPadding;
    public int scrollOffset;
    public boolean swapClockWithWidget;
    public int topPadding;
    public boolean weatherEnabled;
    public int columnCount;

    /**
     * The listener is registered last, so every toggle field already holds its stored value when
     * the first callback can arrive.
     */
    public FavoritesPaddingController(Context context, SharedPreferences preferences, LauncherModel host, LazyProvider lazyProvider) {
        this.context = context;
        this.preferences = preferences;
        this.host = host;
        this.lazyValue = lazyProvider;
        this.taskQueue = new TaskQueue();
        this.density = context.getResources().getDisplayMetrics().density;
        // Both specs start as EMPTY rather than null, so computeTopPadding can read their top and
        // bottom before real specs are set.
        PaddingSpec nil = PaddingSpec.EMPTY;
        this.primaryPadding = nil;
        this.secondaryPadding = nil;
        // These defaults (clock and calendar on, the rest off) must match the defaults used in
        // onSharedPreferenceChanged, or a fresh install and a changed key would disagree.
        this.showClock = preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
        this.showCalendar = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
        this.showBattery = preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
        this.weatherEnabled = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
        this.swapClockWithWidget = preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        this.settingsObserver = new SettingsObserver(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final void setFavoritesTopPadding(int favoritesTopPadding) {
        this.favoritesTopPadding = favoritesTopPadding;
        // The pixel value is saved relative to the current maximum, so 300 px with a maximum of
        // 600 is stored as 0.5.
        float percentage = ((float) favoritesTopPadding) / getMaxPadding();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", percentage);
        edit.apply();
        PaddingChangedEvent event = new PaddingChangedEvent(28);
        this.taskQueue.post(event);
    }

    public final int computeTopPadding(int desired) {
        boolean showClock = this.showClock;
        // Calendar, battery and weather all count as one secondary row, so any one of them is
        // enough.
        boolean hasSecondary = this.showCalendar || this.showBattery || this.weatherEnabled;
        int minPaddingRes;
        // Swapping forces the plain minimum. Clock plus a secondary row uses the default minimum,
        // exactly one of them uses the single-row minimum, and neither uses the plain minimum.
        if (this.swapClockWithWidget) {
            minPaddingRes = R.dimen.favorites_top_padding_min;
        } else if (showClock || hasSecondary) {
            minPaddingRes = (showClock && hasSecondary) ? R.dimen.favorites_top_padding_min_default : R.dimen.favorites_top_padding_min_single_row;
        } else {
            minPaddingRes = R.dimen.favorites_top_padding_min;
        }
        int minPadding = DimensionUtils.getPixelSize(this.context, minPaddingRes);
        // Room left below the taller of the two top insets and above the primary bottom inset:
        // 1000 high with tops 50 and 80 and bottom 100 gives 1000 - 80 - 100 = 820.
        int availableSpace = (this.availableHeight - Math.max(this.primaryPadding.top, this.secondaryPadding.top)) - this.primaryPadding.bottom;
        // Raises the upper bound to the minimum when space is short, so the range given to
        // MathUtils.clamp is never inverted.
        int maxPadding = availableSpace < minPadding ? minPadding : availableSpace;
        return MathUtils.clamp(desired, minPadding, maxPadding);
    }

    public final int clampHomeScreenPadding(int value, int min) {
        // Half the gap between value and min, less 150 dp in pixels: at density 2, value 1000 and
        // min 200 give 400 - 300 = 100, which is below 200, so min stays 200.
        int scaledValue = RoundingUtils.round((0.5f * (value - min)) + (-150 * this.density));
        if (scaledValue >= min) {
            min = scaledValue;
        }
        Context ctx = this.context;
        int minBound = DimensionUtils.getPixelSize(ctx, R.dimen.home_screen_top_padding_min);
        // The result is then held between the home-screen minimum and maximum dimensions. If the
        // minimum exceeds the maximum, the maximum wins because it is checked last.
        if (min < minBound) {
            min = minBound;
        }
        int maxBound = DimensionUtils.getPixelSize(ctx, R.dimen.home_screen_top_padding_max);
        return min > maxBound ? maxBound : min;
    }

    public final int getMaxPadding() {
        Context ctx = this.context;
        int minPadding = DimensionUtils.getPixelSize(ctx, R.dimen.favorites_top_padding_min_default);
        int maxPadding = DimensionUtils.getPixelSize(ctx, R.dimen.home_screen_top_padding_max);
        // This bound serves as the denominator in setFavoritesTopPadding and as the reset value
        // when the swap is turned off.
        return MathUtils.clamp(this.topPadding, minPadding, maxPadding);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A switch on a null String would throw NullPointerException, so a null key is ignored
        // here.
        if (key == null) {
            return;
        }
        int padding;
        switch (key) {
            case "dralalio.launcher.key.SHOW_CLOCK":
                this.showClock = prefs.getBoolean(key, true);
                // Re-clamps the existing padding against the minimum the new toggle state selects,
                // then saves it.
                setFavoritesTopPadding(computeTopPadding(this.favoritesTopPadding));
                break;
            case "dralalio.launcher.key.SHOW_CALENDAR":
                this.showCalendar = prefs.getBoolean(key, true);
                setFavoritesTopPadding(computeTopPadding(this.favoritesTopPadding));
                break;
            case "dralalio.launcher.key.SHOW_BATTERY":
                this.showBattery = prefs.getBoolean(key, false);
                setFavoritesTopPadding(computeTopPadding(this.favoritesTopPadding));
                break;
            case "dralalio.launcher.key.WEATHER_ENABLED":
                this.weatherEnabled = prefs.getBoolean(key, false);
                setFavoritesTopPadding(computeTopPadding(this.favoritesTopPadding));
                break;
            // Keys other than the five toggles fall through the switch unchanged.
            case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET":
                this.swapClockWithWidget = prefs.getBoolean(key, false);
                int height = 0;
                if (this.swapClockWithWidget) {
                    // host must be a HostActivity, since its homeModel items are searched for the
                    // widget.
                    List tasks = ((HostActivity) this.host).homeModel.items;
                    WidgetInfoCompanion companion = WidgetInfo.Companion;
                    WidgetModel value = (WidgetModel) this.lazyValue.getValue();
                    WidgetType widgetType = WidgetType.DEFAULT;
                    companion.getClass();
                    // The default widget's height (0 when none is found) is taken off the current
                    // padding before clamping, so the favorites move up by the widget's height.
                    WidgetInfo info = WidgetInfoCompanion.findWidget(value, tasks, widgetType);
                    if (info != null) {
                        height = info.height;
                    }
                    padding = computeTopPadding(this.favoritesTopPadding - height);
                } else {
                    // Turning the swap off drops any adjustment and uses the bounded topPadding
                    // directly.
                    padding = getMaxPadding();
                }
                setFavoritesTopPadding(padding);
                break;
        }
    }
}
