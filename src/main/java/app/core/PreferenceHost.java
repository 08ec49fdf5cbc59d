package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the settings screens are built for: the context they show in and the preferences they store to.
 */
public class PreferenceHost {
    /**
     * Both are fixed for the host's life; pages take the context from here.
     */
    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceHost(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
