package app.core;

import android.content.Context;

/**
 * A settings row that opens something: the context it opens from and the tracker that records its use.
 */
public class SettingsEntry {
    public final Context context;
    public final Object tracker;

    public SettingsEntry(Context context, Object tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}
