package app.core;

import android.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** A survey screen being built: title, image, texts and buttons; {@link #show()} puts it up as a dialog. */
public class SurveyScreen {
    public final ResourceContext resources;
    public String tag;
    public CharSequence title;
    public int imageRes;
    public final List<CharSequence> texts = new ArrayList<>();
    public final List<CharSequence> buttonLabels = new ArrayList<>();
    public final List<ActionProcessor> buttonActions = new ArrayList<>();
    /** Runs when the screen is closed; null for none. */
    public ActionProcessor callback;

    public SurveyScreen(ResourceContext resources) {
        this.resources = resources;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCallback(ActionProcessor callback) {
        this.callback = callback;
    }

    public void setDismissAction(ActionProcessor action) {
        // Dismissing and closing share one slot, so this replaces any earlier callback.
        setCallback(action);
    }

    /** Shows the screen: its first button is the positive one, a second the negative, a third the neutral. */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(resources)
                .setTitle(title)
                .setMessage(TextUtils.join("\n\n", texts))
                .setOnDismissListener(dialog -> {
                    // Read at dismiss time, so a callback set after show still runs.
                    if (callback != null) {
                        callback.process(this);
                    }
                });
        // 0 means no image.
        if (imageRes != 0) {
            builder.setIcon(imageRes);
        }
        // Only the first three buttons are shown, one for each dialog slot.
        for (int i = 0; i < buttonLabels.size() && i < 3; i++) {
            // buttonActions needs an entry for each label shown, or get throws.
            ActionProcessor action = buttonActions.get(i);
            android.content.DialogInterface.OnClickListener click = (dialog, which) -> {
                if (action != null) {
                    // A button's action gets the resources, while the dismiss callback gets this
                    // screen.
                    action.process(resources);
                }
            };
            if (i == 0) {
                builder.setPositiveButton(buttonLabels.get(i), click);
            } else if (i == 1) {
                builder.setNegativeButton(buttonLabels.get(i), click);
            } else {
                builder.setNeutralButton(buttonLabels.get(i), click);
            }
        }
        return builder.show();
    }
}
