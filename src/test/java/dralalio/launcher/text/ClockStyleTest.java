/*
 * Checks ClockStyle's entry order against values(). For each index it checks that the serialized
 * value equals the index and that the typeface name and scaling factor match the tables. Every
 * style after the first must point at a font resource whose first four bytes read as the
 * big-endian int 0x00010000.
 */
package dralalio.launcher.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.io.InputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockStyleTest {
    @Test
    public void stylesComeInOrderWithIdFontNameAndSize() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<ClockStyle> entries = ClockStyle.getEntries();
        assertEquals(List.of(ClockStyle.values()), entries);
        // Both arrays are indexed like getEntries. A new style needs a name and a factor appended
        // here, or the loop runs past the end of the arrays.
        String[] names = {"Default", "Albert Sans Light", "Pirata One", "Monoton", "Press Start 2P", "Rubik Glitch"};
        float[] factors = {1f, 1f, 1.4f, 0.95f, 0.5f, 0.85f};
        for (int i = 0; i < entries.size(); i++) {
            ClockStyle style = entries.get(i);
            assertEquals(Integer.valueOf(i), style.getSerialized());
            assertEquals(names[i], res.getString(style.getClockTypefaceName()));
            // A delta of 0 requires the exact float value.
            assertEquals(factors[i], style.getScalingFactor(), 0f);
            if (i == 0) {
                // Only the style at index 0 has no font resource, so its id is null.
                assertNull(style.getFontResId());
                continue;
            }
            assertEquals("font", res.getResourceTypeName(style.getFontResId()));
            try (InputStream font = res.openRawResource(style.getFontResId())) {
                byte[] head = new byte[4];
                assertEquals(4, font.read(head));
                // ByteBuffer reads big-endian by default, so the bytes are compared in file order.
                assertEquals(0x00010000, java.nio.ByteBuffer.wrap(head).getInt());
            }
        }
    }
}
