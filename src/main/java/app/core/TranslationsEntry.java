package app.core;

import android.content.Context;

/**
 * The settings row that opens the translations page.
 */
public class TranslationsEntry extends SettingsEntry {
    public TranslationsEntry(Context context, Object tracker) {
        super(context, tracker);
    }
}
