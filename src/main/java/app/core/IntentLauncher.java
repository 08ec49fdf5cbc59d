/*
 * Starts an activity from any context, scaling it up from the origin view when one is given. When
 * no app handles the intent, it logs a warning instead of throwing.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * Starts an activity, growing it out of the view it was opened from.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void launch(Intent intent, Context context, View origin) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires a new task. The flag is
            // added to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle options = origin == null ? null
                : ActivityOptions.makeScaleUpAnimation(origin, 0, 0, origin.getWidth(), origin.getHeight()).toBundle();
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            Log.w("IntentLauncher", "Nothing opens " + intent, e);
        }
    }
}
