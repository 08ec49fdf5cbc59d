/*
 * Handles seek-bar callbacks for the icon-size preference. While the slider moves, it computes the
 * stepped value and stores it in the preference. It also refreshes the page view, reapplies the
 * icon config, saves the value under a fixed icon-size key and updates the label. When the slider
 * is released, it writes the stored value under the preference's own key. The release write relies
 * on an earlier move having set preference.value.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;

public final class IconSizeSeekBarAction extends FunctionBase implements BinaryFunction {
    public final IntSeekPreference settings;
    public final SettingsPage host;
    public final TextView label;

    public IconSizeSeekBarAction(IntSeekPreference settings, SettingsPage host, ModernSeekBar seekBar, TextView label) {
        super(2);
        this.settings = settings;
        this.host = host;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as (progress, done): done is true once the user lets go of the slider.
        int progress = ((Number) obj).intValue();
        boolean fromUser = ((Boolean) obj2).booleanValue();
        IntSeekPreference preference = this.settings;
        if (fromUser) {
            // This saves the last value stored during dragging, not the incoming progress. It is
            // skipped when the preference has no SharedPreferences.
            int iconRelativeSize = preference.value;
            SharedPreferences sharedPreferences = preference.preferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt(preference.key, iconRelativeSize);
                edit.apply();
            }
        } else {
            // The progress becomes a stepped value; for example, min 50, step 5 and progress 4
            // give 70.
            int valueInPixels = preference.min + (preference.step * progress);
            ChangeListenerRef listener = preference.changeListener;
            if (listener != null) {
                ViewOwner holder = this.host;
                // The listener's target must be an IconSettingsHost, or the cast throws.
                IconSettingsHost configuration = (IconSettingsHost) listener.target;
                View launcherPage = holder.view;
                // The view refresh runs only when the page view exists; the config apply below
                // always runs.
                if (launcherPage != null) {
                    ((ViewRefresher) configuration.viewRefresher).refresh(launcherPage);
                }
                ((ConfigApplier) configuration.configApplier).apply(configuration.iconConfig);
                // The analytics event fires at most once per configuration object.
                if (!configuration.iconSizeChangeLogged) {
                    EventLogger.logEvent(configuration.analytics, "icon_size_changed");
                    configuration.iconSizeChangeLogged = true;
                }
                SharedPreferences.Editor edit2 = configuration.preferences.edit();
                edit2.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", valueInPixels);
                edit2.apply();
            }
            // Runs even without a listener, so releasing the slider still persists this value.
            preference.value = valueInPixels;
            this.label.setText((CharSequence) preference.formatter.format(valueInPixels));
        }
        return HandledResult.INSTANCE;
    }
}
