/*
 * Adds nothing to SettingsScreen; it passes the analytics object and context to the base.
 */
package app.core;

import android.content.Context;

/** The advanced settings screen. */
public final class AdvancedSettingsScreen extends SettingsScreen {
    public AdvancedSettingsScreen(Object analytics, Context context) {
        super(analytics, context);
    }
}
