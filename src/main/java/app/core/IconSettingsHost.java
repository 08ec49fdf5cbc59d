package app.core;

import android.content.SharedPreferences;

/**
 * What an icon-size change reaches: the page refresh, the config it applies, the analytics that
 * log it once, and the preferences that keep it.
 */
public final class IconSettingsHost {
    public final Object viewRefresher;
    public final Object configApplier;
    public final Object iconConfig;
    public final Object analytics;
    public final SharedPreferences preferences;
    /**
     * Starts false, so the size change is logged to analytics only once.
     */
    public boolean iconSizeChangeLogged;

    /**
     * The collaborators are typed Object; whoever uses them casts them.
     */
    public IconSettingsHost(Object viewRefresher, Object configApplier, Object iconConfig, Object analytics,
                            SharedPreferences preferences) {
        this.viewRefresher = viewRefresher;
        this.configApplier = configApplier;
        this.iconConfig = iconConfig;
        this.analytics = analytics;
        this.preferences = preferences;
    }
}
