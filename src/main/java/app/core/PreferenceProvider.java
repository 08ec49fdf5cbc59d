/*
 * Base for a settings page: a subclass supplies its screen through createScreen and its key
 * through getKey. The constructor keeps the host and copies the host's context for the subclass to
 * use.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.settings.SettingsActivity;

/**
 * A settings page: builds its preference screen into the settings activity's builder.
 */
public abstract class PreferenceProvider {
    protected final PreferenceHost preferenceHost;
    protected final Context context;
    public final String name;

    public PreferenceProvider(PreferenceHost preferenceHost, String name) {
        this.preferenceHost = preferenceHost;
        this.context = preferenceHost.context;
        this.name = name;
    }

    public abstract PreferenceScreenItem createScreen(SettingsActivity settingsActivity, ScreenBuilder screenBuilder);

    public abstract String getKey();
}
