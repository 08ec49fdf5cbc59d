package app.core;

import android.content.Context;

/**
 * The settings row that opens this app's page in the system settings.
 */
public class AppDetailsEntry extends SettingsEntry {
    /**
     * All behaviour comes from SettingsEntry; this passes context and tracker through.
     */
    public AppDetailsEntry(Context context, Object tracker) {
        super(context, tracker);
    }
}
