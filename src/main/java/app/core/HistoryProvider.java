/*
 * Clears the stored search history by removing its one key from shared preferences.
 */
package app.core;

import android.content.SharedPreferences;

/** The search history, kept in the settings. */
public final class HistoryProvider {
    public static final String KEY = "dralalio.launcher.key.SEARCH_HISTORY";
    public final SharedPreferences preferences;

    public HistoryProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clear() {
        // apply updates the in-memory preferences at once and writes to disk later.
        preferences.edit().remove(KEY).apply();
    }
}
