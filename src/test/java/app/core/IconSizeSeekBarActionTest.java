/*
 * Drives the icon size slider on the settings screen. In the first test, progress 4 shows "70%"
 * and progress 6 shows "80%", and the size is written to default preferences and RESULT_OK is set.
 * The second test builds IconSizeSeekBarAction by hand with no view to refresh. With min 50 and
 * step 5, progress 3 gives 65, which goes to the preference, the label and the
 * ICON_SIZE_PERCENTAGE key, and the config is applied. Three invocations must log one analytics
 * event.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import dralalio.launcher.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconSizeSeekBarActionTest {
    @Test
    public void showsTheSizeWhileDraggingAndStoresItOnLettingGo() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The slider is found by searching the content view, so the test does not depend on view
        // ids.
        SeekBar bar = find(activity.findViewById(android.R.id.content), SeekBar.class);
        ViewGroup row = (ViewGroup) bar.getParent();
        // The size label is taken to be the last child of the slider's parent row.
        TextView label = (TextView) row.getChildAt(row.getChildCount() - 1);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // This is the name of the activity's default preferences file, which the screen writes to.
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);

        bar.setProgress(4);
        listener.onProgressChanged(bar, 4, true);
        assertEquals("70%", label.getText().toString());
        assertEquals(70, preferences.getInt(SettingsActivity.KEY_ICON_SIZE, 0));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // 50 + 5 × 6 = 80, matching 50 + 5 × 4 = 70 above.
        bar.setProgress(6);
        listener.onProgressChanged(bar, 6, true);
        // Preferences are cleared before onStopTrackingTouch, so the 80 read afterwards can only
        // come from the stop call itself.
        preferences.edit().clear().commit();
        listener.onStopTrackingTouch(bar);
        assertEquals("80%", label.getText().toString());
        assertEquals(80, preferences.getInt(SettingsActivity.KEY_ICON_SIZE, 0));
    }

    @Test
    public void logsTheChangeOnceAndSkipsTheRefreshWithoutAView() {
        AnalyticsBridgeImpl analytics = new AnalyticsBridgeImpl();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("test", 0);
        Object[] applied = new Object[1];
        IntSeekPreference preference = new IntSeekPreference("size");
        preference.min = 50;
        preference.step = 5;
        // The refresher throws, so the test fails if the action tries to refresh while its view
        // argument is null.
        preference.changeListener = new ChangeListenerRef(new IconSettingsHost((ViewRefresher) v -> {
            throw new AssertionError("no view to refresh");
        }, (ConfigApplier) c -> applied[0] = c, "config", analytics, preferences));
        TextView label = new TextView(activity);
        IconSizeSeekBarAction action = new IconSizeSeekBarAction(preference, new SettingsPage(activity), null, label);

        // Only the last call passes true. After all three, exactly one analytics event must exist
        // and the value must be 50 + 5 × 3 = 65.
        action.invoke(2, false);
        action.invoke(3, false);
        action.invoke(3, true);
        assertEquals("config", applied[0]);
        assertEquals(1, analytics.events.size());
        assertEquals(65, preference.value);
        assertEquals("65", label.getText().toString());
        assertEquals(65, preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
    }

    /**
     * A depth-first search that checks the given view first, then its children in order. It
     * returns the first match and null when nothing in the tree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
