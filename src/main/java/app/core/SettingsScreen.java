/*
 * Holds a settings screen's analytics object and its Android context, both fixed at construction.
 */
package app.core;

import android.content.Context;

/** A settings screen with its analytics. */
public class SettingsScreen {
    public final Object analytics;
    public final Context context;

    public SettingsScreen(Object analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }
}
