/*
 * Builds the settings screen in code and shows it. One root ScreenBuilder over the app's shared
 * preferences file gets an icon-size slider, an app-info entry, a translations entry and the
 * licenses page. The built screen is shown in a SettingsPage. Changes to the icon-size slider
 * reach the caller through this activity's result.
 */
package dralalio.launcher.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.core.AnalyticsBridgeImpl;
import app.core.AppDetailsEntry;
import app.core.ChangeListenerRef;
import app.core.ConfigApplier;
import app.core.IconSettingsHost;
import app.core.IntSeekPreference;
import app.core.LicensesPage;
import app.core.ModeWrapper;
import app.core.PreferenceHost;
import app.core.ScreenBuilder;
import app.core.SettingsItem;
import app.core.SettingsPage;
import app.core.TranslationsEntry;
import app.core.ViewRefresher;

import dralalio.launcher.R;

import java.text.DecimalFormat;

/**
 * The settings screen: builds its preference screens and shows them.
 */
public class SettingsActivity extends Activity {
    public static final String KEY_ICON_SIZE = "dralalio.launcher.key.ICON_SIZE_PERCENTAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        // The home screen and the theming code open this same file name, so values written here
        // are shared with them.
        SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        PreferenceHost host = new PreferenceHost(this, preferences);
        AnalyticsBridgeImpl analytics = new AnalyticsBridgeImpl();
        ScreenBuilder root = new ScreenBuilder(null, host);

        IntSeekPreference iconSize = new IntSeekPreference(KEY_ICON_SIZE);
        iconSize.titleRes = R.string.pref_icon_size;
        // With 50..150 in steps of 5 the slider has 21 positions. A stored value is used when
        // present, and 100 otherwise.
        iconSize.min = 50;
        iconSize.max = 150;
        iconSize.step = 5;
        iconSize.value = preferences.getInt(KEY_ICON_SIZE, 100);
        iconSize.preferences = preferences;
        // The quoted percent sign is literal text, so 105 shows as 105%.
        iconSize.formatter = new DecimalFormat("0'%'");
        // The home screen learns of the new icon size through this activity's result.
        ConfigApplier applier = config -> setResult(RESULT_OK, (Intent) config);
        // The applier accepts any config and casts it to Intent. The host must therefore hand it
        // an Intent, such as the prepared one carrying KEY_ICON_SIZE set true.
        iconSize.changeListener = new ChangeListenerRef(new IconSettingsHost((ViewRefresher) View::requestLayout,
                applier, new Intent().putExtra(KEY_ICON_SIZE, true), analytics, preferences));
        root.addItem(iconSize);

        SettingsItem appInfo = new SettingsItem("pref_app_info");
        appInfo.titleRes = R.string.pref_app_info;
        appInfo.summaryRes = R.string.pref_app_info_summary;
        // Taps go to the wrapped entry objects, which get this activity and the shared analytics
        // bridge.
        appInfo.clickHandler = new ModeWrapper(3, new AppDetailsEntry(this, analytics));
        root.addItem(appInfo);
        SettingsItem translations = new SettingsItem("pref_translations");
        translations.titleRes = R.string.pref_translations;
        translations.summaryRes = R.string.pref_translations_summary;
        translations.clickHandler = new ModeWrapper(10, new TranslationsEntry(this, analytics));
        root.addItem(translations);

        // The licenses page gets root before root.build() runs, so anything it adds is part of the
        // built screen.
        new LicensesPage(host, "licenses").createScreen(this, root);
        SettingsPage page = new SettingsPage(this);
        page.show(root.build());
        setContentView(page.view);
    }
}
