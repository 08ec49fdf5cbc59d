package app.core;

import android.content.SharedPreferences;

import java.text.NumberFormat;

/**
 * A settings slider over min..max in steps; value is what it shows, stored under key in preferences.
 */
public class IntSeekPreference extends SettingsItem {
    public int value;
    public int min;
    public int max;
    /**
     * Step defaults to 1, while min, max and value start at 0.
     */
    public int step = 1;
    public SharedPreferences preferences;
    public ChangeListenerRef changeListener;
    /**
     * Integer format of the default locale, with grouping: 1000 shows as "1,000" in English.
     */
    public NumberFormat formatter = NumberFormat.getIntegerInstance();

    public IntSeekPreference(String key) {
        super(key);
    }

    @Override
    public android.view.View createView(SettingsPage page) {
        return page.bindSeekBar(this, createRow(page));
    }
}
