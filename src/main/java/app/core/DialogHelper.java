package app.core;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Builds dialogs. The int after the arguments tells which of them the caller left to their
 * defaults; the callers pass the default values themselves, so it is not read.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void addMessage(DialogScope scope, CharSequence message, int mask) {
        // Messages and sections share rows, so they show in the order they were added.
        scope.rows.add(message);
    }

    /** A description with its markup (bold, links) applied. */
    public static CharSequence formatBody(DialogScope scope, CharSequence text) {
        return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT);
    }

    public static void addSection(DialogScope scope, Object key, CharSequence title, CharSequence description, Drawable icon, ActionProcessor action, boolean selected, int mask) {
        // Keep this element order, because DialogScope.show reads each option by position.
        scope.rows.add(new Object[]{key, title, description, icon, action, selected});
    }

    public static void addButton(DialogScope scope, CharSequence label, ActionProcessor action, int mask) {
        // There is a single positive button. A second call replaces its label and action.
        scope.positiveLabel = label;
        scope.positiveAction = action;
    }
}
