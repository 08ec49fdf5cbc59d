package app.core;

/**
 * What a click on a settings row does.
 */
public interface PreferenceClickHandler {
    boolean onPreferenceClick(SettingsItem item);
}
