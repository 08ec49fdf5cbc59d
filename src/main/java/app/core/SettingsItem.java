/*
 * Builds one settings row and passes its clicks on. createView asks createRow for a vertical row
 * with its title and summary texts. It then attaches a listener that calls onClick, which forwards
 * the item to clickHandler.
 */
package app.core;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings screen: a title, an optional summary and what a click on it does.
 */
public class SettingsItem {
    public final String key;
    public int titleRes;
    public int summaryRes;
    public PreferenceClickHandler clickHandler;
    /** The row this item is shown in, once shown. */
    public View origin;

    public SettingsItem(String key) {
        this.key = key;
    }

    public View createView(SettingsPage page) {
        LinearLayout row = createRow(page);
        // The listener is attached after createRow returns, so a subclass that overrides createRow
        // still gets the click.
        row.setOnClickListener(v -> onClick(page));
        return row;
    }

    protected LinearLayout createRow(SettingsPage page) {
        LinearLayout row = new LinearLayout(page.context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = page.dp(16);
        // The top and bottom padding is half the side padding: 16dp at the sides, 8dp above and
        // below.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setMinimumHeight(page.dp(56));
        // A resource id of zero means there is no title, so the row may hold only the summary, or
        // nothing above its 56dp minimum height.
        if (titleRes != 0) {
            row.addView(text(page, titleRes, 18));
        }
        if (summaryRes != 0) {
            TextView summary = text(page, summaryRes, 14);
            // The 14sp summary is dimmed to 70% opacity beneath the 18sp title.
            summary.setAlpha(0.7f);
            row.addView(summary);
        }
        // Recorded each time a row is built, so origin points to the latest row.
        origin = row;
        return row;
    }

    static TextView text(SettingsPage page, int res, int sp) {
        TextView view = new TextView(page.context);
        view.setText(res);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    protected void onClick(SettingsPage page) {
        if (clickHandler != null) {
            // Without a handler, a click does nothing.
            clickHandler.onPreferenceClick(this);
        }
    }
}
