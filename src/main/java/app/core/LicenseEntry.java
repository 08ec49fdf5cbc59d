package app.core;

import android.app.AlertDialog;

/**
 * A library on the licences page: its name, its author, and its licence text, shown when opened.
 */
public class LicenseEntry extends SettingsItem {
    public int authorRes;
    public CharSequence text;
    public int textRes;

    public LicenseEntry(String key) {
        super(key);
    }

    @Override
    protected void onClick(SettingsPage page) {
        super.onClick(page);
        // Literal text wins; textRes is read only when text is null.
        CharSequence message = text != null ? text : page.context.getText(textRes);
        new AlertDialog.Builder(page.context)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    protected android.widget.LinearLayout createRow(SettingsPage page) {
        // The author is shown in the summary slot, set just before the row is built.
        summaryRes = authorRes;
        return super.createRow(page);
    }
}
