/*
 * Checks that KeyBundle writes itself to a Parcel and that the CREATOR reads it back as an equal
 * object with the same hash. The test also pins the first words of the written form and expects an
 * instance with a differing last byte array to compare unequal. A null byte array must be rejected
 * with NullPointerException when the bundle is built.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyBundleTest {
    @Test
    public void writesItselfAndReadsBackEqual() {
        // 1L << 40 cannot fit in an int, so the round trip shows the full long survives.
        KeyBundle bundle = new KeyBundle(1L << 40, new byte[]{1, 2, 3}, new byte[0], new byte[]{9});
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinding to the start is needed before reading; the same rewind is repeated before
        // CREATOR reads the parcel.
        parcel.setDataPosition(0);
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        // The second int is read only to move past it and is not checked.
        parcel.readInt();
        // The third int holds 8 in its upper 16 bits and 1 in its lower 16 bits. The long that
        // follows must be the first constructor argument.
        assertEquals((8 << 16) | 1, parcel.readInt());
        assertEquals(1L << 40, parcel.readLong());
        parcel.setDataPosition(0);
        KeyBundle read = KeyBundle.CREATOR.createFromParcel(parcel);
        assertEquals(bundle, read);
        assertEquals(bundle.hashCode(), read.hashCode());
        assertArrayEquals(new byte[]{1, 2, 3}, read.keyData.toByteArray());
        // Only the last array differs (9 against 8), so equality must cover that array's contents.
        assertNotEquals(bundle, new KeyBundle(1L << 40, new byte[]{1, 2, 3}, new byte[0], new byte[]{8}));
        parcel.recycle();
    }

    @Test
    public void nullBytesFailInTheCheck() {
        // Passing null for the second byte array must fail inside the constructor, not later.
        assertThrows(NullPointerException.class, () -> new KeyBundle(1, new byte[0], null, new byte[0]));
    }
}
