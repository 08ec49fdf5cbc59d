package app.core;

import android.graphics.drawable.Drawable;

/** The dialog-building calls under the names the survey prompts use. */
public final class DialogScopeExtensions {
    private DialogScopeExtensions() {
    }

    public static void setMessage$default(DialogScope scope, CharSequence message, int mask) {
        DialogHelper.addMessage(scope, message, mask);
    }

    public static void addOption$default(DialogScope scope, Object key, CharSequence title, CharSequence description, Drawable icon, ActionProcessor action, boolean selected, int mask) {
        DialogHelper.addSection(scope, key, title, description, icon, action, selected, mask);
    }

    public static void addButton$default(DialogScope scope, CharSequence label, ActionProcessor action, int mask) {
        DialogHelper.addButton(scope, label, action, mask);
    }
}
