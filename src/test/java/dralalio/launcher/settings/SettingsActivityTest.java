/*
 * Starts SettingsActivity under Robolectric and finds its rows by their shown text. It checks that
 * an icon size row exists and that the licence entries start hidden. A tap on their header shows
 * the entries, including the Android Open Source Project one.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void showsTheSettingsAndOpensTheLicences() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View licences = find(activity.getWindow().getDecorView(), "Open-source licences");
        View header = (View) licences.getParent();
        // Relies on the layout: the licences text sits inside a header, and the header's parent
        // holds the entries as its second child.
        View entries = ((ViewGroup) header.getParent()).getChildAt(1);
        assertNotNull(find(activity.getWindow().getDecorView(), "Icon size"));
        assertEquals(View.GONE, entries.getVisibility());
        header.performClick();
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertNotNull(find(entries, "Android Open Source Project"));
    }

    private static TextView find(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the string, ignoring case, and only the
        // first match is returned. The cast assumes that match is a TextView, and no match gives
        // null.
        return found.isEmpty() ? null : (TextView) found.get(0);
    }
}
