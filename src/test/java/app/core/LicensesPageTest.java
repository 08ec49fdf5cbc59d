/*
 * Checks the licences settings page. createScreen adds one preference screen to the root builder,
 * with an entry for each library that holds a title, an author and licence text as resources.
 * Showing the screen in a SettingsPage attaches each entry to a view. Clicking that view opens an
 * AlertDialog with the entry's licence text, which the test reads back from the latest dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicensesPageTest {
    @Test
    public void listsEachLibraryWithItsLicenceAndOpensIt() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ScreenBuilder root = new ScreenBuilder(null, new PreferenceHost(activity, null));
        PreferenceScreenItem screen = new LicensesPage(new PreferenceHost(activity, null), "licenses").createScreen(activity, root);

        // The licences screen becomes the first item of the root it was created under.
        assertEquals(screen, root.build().items.get(0));
        assertEquals(R.string.pref_licenses, screen.titleRes);
        // There are 28 entries in a fixed order, from license_aosp at 0 to license_timber at 27.
        assertEquals(28, screen.items.size());
        assertEquals("license_aosp", screen.items.get(0).key);
        assertEquals("license_timber", screen.items.get(27).key);
        LicenseEntry rounded = (LicenseEntry) screen.items.get(25);
        LicenseEntry plaid = (LicenseEntry) screen.items.get(26);
        assertEquals("license_rounded_image_view", rounded.key);
        assertEquals("RoundedImageView", activity.getString(rounded.titleRes));
        assertEquals("Vince Mi", activity.getString(rounded.authorRes));
        assertEquals("Plaid", activity.getString(plaid.titleRes));
        // The licence text is a Spanned whose AlignmentSpan must end within the text.
        Spanned apache = (Spanned) rounded.text;
        AlignmentSpan centered = apache.getSpans(0, apache.length(), AlignmentSpan.class)[0];
        assertTrue(apache.getSpanEnd(centered) <= apache.length());

        SettingsPage page = new SettingsPage(activity);
        // Entries are clicked only after the screen has been shown in a page.
        page.show(screen);
        LicenseEntry coin = (LicenseEntry) screen.items.get(4);
        coin.origin.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The dialog message is the entry's licence text resource, unchanged.
        assertEquals(activity.getText(R.string.license_coin_flip_sound_text).toString(), message.getText().toString());
        ((LicenseEntry) screen.items.get(23)).origin.performClick();
        message = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Copyright (c) 2020 Björn Ottosson"));
    }
}
