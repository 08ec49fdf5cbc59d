package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * A button's action, picked by kind: 1 opens the usage-access settings, 2 the system's choice of
 * home app, 3 the location settings. It gets the context of the clicked screen.
 */
public final class ButtonAction implements ActionProcessor {
    public final int kind;
    public final int arity;
    public final Object target;

    public ButtonAction(int kind, int arity, Object target) {
        this.kind = kind;
        this.arity = arity;
        this.target = target;
    }

    @Override
    public Object process(Object context) {
        // The input must be a Context; anything else fails the cast below.
        String action;
        switch (kind) {
            case 1:
                action = Settings.ACTION_USAGE_ACCESS_SETTINGS;
                break;
            case 2:
                action = Settings.ACTION_HOME_SETTINGS;
                break;
            // Any kind other than 1 or 2 opens the location settings.
            default:
                action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                break;
        }
        ((Context) context).startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // NEW_TASK lets a non-activity context start the screen; the click always counts as
        // handled.
        return HandledResult.INSTANCE;
    }
}
