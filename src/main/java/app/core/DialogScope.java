/*
 * Collects a dialog's title, header icon, rows and two buttons, and show then builds an
 * AlertDialog from them. Rows are either text messages or Object arrays; show reads the title at
 * index 1, the description at 2, the icon at 3 and the action at 4, and does not read the key or
 * the selected flag. Each row becomes a TextView in a vertical list inside a ScrollView, so a long
 * list scrolls. Buttons and row clicks run their actions with the dialog's context.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog being built: title, header icon, messages and options (a title, a description and an
 * icon; a click runs the option's action) in order, and buttons; {@link #show()} puts it up.
 */
public class DialogScope {
    public final Context context;
    public CharSequence title;
    public int iconRes;
    /** Set by the builders; the plain dialog does not use it. */
    public boolean enabled;
    /** Whether the header icon is shown. */
    public boolean visible;
    /** Messages (text) and options ({key, title, description, icon, action, selected}), in order. */
    public final List<Object> rows = new ArrayList<>();
    public CharSequence positiveLabel;
    public ActionProcessor positiveAction;
    public CharSequence negativeLabel;
    public ActionProcessor negativeAction;

    public DialogScope(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Context.getDrawable resolves against the context's theme; an unknown id throws
     * Resources.NotFoundException.
     */
    public Drawable getDrawable(int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    public Drawable resolveIcon(int drawableRes) {
        return getDrawable(drawableRes);
    }

    public void setNegativeButton(CharSequence label, ActionProcessor action) {
        negativeLabel = label;
        negativeAction = action;
    }

    public AlertDialog show() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Scales 20 dp to pixels: at density 2.0, pad is 40, giving side padding 40, top padding
        // 20 and 10 above and below each row.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad / 2, pad, 0);
        for (Object item : rows) {
            TextView row = new TextView(context);
            row.setPadding(0, pad / 4, 0, pad / 4);
            list.addView(row);
            // Anything that is not an Object array is taken as plain text; a row that is not a
            // CharSequence throws ClassCastException.
            if (!(item instanceof Object[])) {
                row.setText((CharSequence) item);
                continue;
            }
            Object[] option = (Object[]) item;
            // Bold is applied over the title's length before the newline and description are
            // appended.
            SpannableStringBuilder text = new SpannableStringBuilder((CharSequence) option[1]);
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            row.setText(text.append('\n').append((CharSequence) option[2]));
            // Puts the icon to the left of the text; a null icon leaves that side empty.
            row.setCompoundDrawablesWithIntrinsicBounds((Drawable) option[3], null, null, null);
            row.setCompoundDrawablePadding(pad / 2);
            ActionProcessor action = (ActionProcessor) option[4];
            // Rows without an action get no click listener.
            if (action != null) {
                row.setOnClickListener(view -> action.process(context));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(scroll);
        // The header icon needs both the visible flag and a non-zero resource id; an iconRes of 0
        // counts as no icon.
        if (visible && iconRes != 0) {
            builder.setIcon(iconRes);
        }
        // A button appears only when its label is set; its action may still be null, which run
        // skips.
        if (positiveLabel != null) {
            builder.setPositiveButton(positiveLabel, (dialog, which) -> run(positiveAction));
        }
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel, (dialog, which) -> run(negativeAction));
        }
        // builder.show both creates and displays the dialog, so show must be called on the UI
        // thread.
        return builder.show();
    }

    /**
     * Shared by both buttons, so a button with a null action only closes the dialog.
     */
    private void run(ActionProcessor action) {
        if (action != null) {
            action.process(context);
        }
    }
}
