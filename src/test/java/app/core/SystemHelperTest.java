/*
 * Runs under Robolectric to check SystemHelper's thin platform wrappers. The StaticLayout.Builder
 * helpers must each carry their setting into the built layout. The service helpers must return the
 * notification manager, report the battery-optimisation exemption held by the shadow power
 * manager, and send a PendingIntent with fill-in extras merged.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemHelperTest {
    @Test
    public void layoutBuilderWrappersShapeTheLayout() {
        String text = "one two three four five six seven eight nine ten";
        // A single line ending at 7 means the layout holds only the first seven characters, "one
        // two", so the second argument bounds the text range rather than starting it.
        StaticLayout.Builder builder = SystemHelper.obtainLayoutBuilder(text, 7, new TextPaint(), 1000);
        SystemHelper.setAlignment(builder, Layout.Alignment.ALIGN_CENTER);
        // One line at most, with END ellipsizing, keeps the text to one line even if it would
        // wrap.
        SystemHelper.setMaxLines(builder, 1);
        SystemHelper.setEllipsize(builder, TextUtils.TruncateAt.END);
        SystemHelper.setLineSpacing(builder, 1.5f);
        StaticLayout layout = builder.build();
        assertEquals(7, layout.getLineEnd(0));
        assertEquals(1, layout.getLineCount());
        assertEquals(Layout.Alignment.ALIGN_CENTER, layout.getAlignment());
        // A zero delta means the multiplier must pass through unchanged.
        assertEquals(1.5f, layout.getSpacingMultiplier(), 0f);
    }

    @Test
    public void platformServiceWrappers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SystemHelper.getNotificationManager(app) instanceof NotificationManager);

        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        assertFalse(SystemHelper.isIgnoringBatteryOptimizations(power));
        // Only the shadow's exemption changes between the two asserts, so the wrapper's answer
        // must come from the power manager for this package name.
        shadowOf(power).setIgnoringBatteryOptimizations("dralalio.launcher", true);
        assertTrue(SystemHelper.isIgnoringBatteryOptimizations(power));

        // FLAG_MUTABLE is needed for the fill-in intent's extra to be merged when sending; an
        // immutable PendingIntent would drop it.
        PendingIntent pending = PendingIntent.getBroadcast(app, 0, new Intent("dralalio.launcher.TEST"),
                PendingIntent.FLAG_MUTABLE);
        SystemHelper.sendPendingIntent(pending, app, new Intent().putExtra("extra", 7), null);
        // Robolectric records sent broadcasts on the application shadow, and the first one must
        // carry the original action plus the merged extra.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("dralalio.launcher.TEST", sent.getAction());
        assertEquals(7, sent.getIntExtra("extra", 0));
    }
}
