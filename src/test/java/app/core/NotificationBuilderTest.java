/*
 * Builds notifications through NotificationBuilder on a Robolectric application and reads the
 * result back from the platform Notification and its extras. The BigText style writes its text
 * through the platform BigTextStyle bound to the assembler's builder and names a template, which
 * build stores under the compat template extra. Further cases check that setting a null style
 * clears an earlier one, and that the static limitLength cuts long texts and passes null through.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    /**
     * Test style: apply wraps the assembler's platformBuilder in a platform BigTextStyle, which
     * attaches itself to that builder, so "All of it" appears as EXTRA_BIG_TEXT once the
     * notification is built.
     */
    static final class BigText extends NotificationStyle {
        @Override
        public void apply(NotificationAssembler assembler) {
            new Notification.BigTextStyle((Notification.Builder) assembler.platformBuilder).bigText("All of it");
        }

        @Override
        public String getTemplateName() {
            return "androidx.core.app.NotificationCompat$BigTextStyle";
        }
    }

    @Test
    public void buildCarriesTextsIconStyleAndFlags() {
        NotificationBuilder builder = new NotificationBuilder(RuntimeEnvironment.getApplication(), "updates");
        builder.setLabel("Title");
        builder.setMessage("Text");
        builder.setLargeIcon(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        builder.setStyle(new BigText());
        builder.setFlag(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT, true);
        // The first call set both bits; this one clears only FLAG_ONGOING_EVENT, so
        // FLAG_AUTO_CANCEL alone must remain.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);

        Notification notification = builder.build();
        Bundle extras = notification.extras;
        assertEquals("updates", notification.getChannelId());
        assertEquals("Title", extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text", extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("All of it", extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("androidx.core.app.NotificationCompat$BigTextStyle",
                extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE"));
        assertNotNull(notification.getLargeIcon());
        // Masking with the two bits ignores any other flags the builder sets and expects exactly
        // AUTO_CANCEL out of the pair.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT));
    }

    @Test
    public void aStyleSetBeforeCanBeCleared() {
        NotificationBuilder builder = new NotificationBuilder(RuntimeEnvironment.getApplication(), "updates");
        builder.setStyle(new BigText());
        builder.setStyle(null);
        // The null style replaced the BigText one, so no template name is stored.
        assertNull(builder.build().extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE"));
    }

    @Test
    public void textsAreCappedAt5120Characters() {
        // A 6000-character text comes back cut to 5120; shorter text comes back equal, and null
        // stays null.
        assertEquals(5120, NotificationBuilder.limitLength("x".repeat(6000)).length());
        assertEquals("short", NotificationBuilder.limitLength("short"));
        assertNull(NotificationBuilder.limitLength(null));
    }
}
