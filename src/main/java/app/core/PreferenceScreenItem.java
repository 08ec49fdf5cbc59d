/*
 * Builds a settings screen's view as a vertical column: an optional title row from createRow, then
 * a nested column holding each item's own view in list order.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A built settings screen. Shown as its items; an expandable one is a row that opens and closes
 * them in place.
 */
public class PreferenceScreenItem extends SettingsItem {
    public final boolean expandable;
    public final List<SettingsItem> items;

    public PreferenceScreenItem(String key, int titleRes, boolean expandable, List<SettingsItem> items) {
        super(key);
        this.titleRes = titleRes;
        this.expandable = expandable;
        this.items = items;
    }

    @Override
    public View createView(SettingsPage page) {
        LinearLayout column = new LinearLayout(page.context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The items sit in their own column so that an expandable header can hide or show all of
        // them with one visibility change.
        LinearLayout children = new LinearLayout(page.context);
        children.setOrientation(LinearLayout.VERTICAL);
        for (SettingsItem item : items) {
            children.addView(item.createView(page));
        }
        // A titleRes of 0 means no header, so the items are always shown and expandable has no
        // effect.
        if (titleRes != 0) {
            LinearLayout header = createRow(page);
            if (expandable) {
                // The items start collapsed, and each header click flips them between VISIBLE and
                // GONE.
                children.setVisibility(View.GONE);
                header.setOnClickListener(v -> children.setVisibility(
                        children.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            }
            column.addView(header);
        }
        column.addView(children);
        return column;
    }
}
