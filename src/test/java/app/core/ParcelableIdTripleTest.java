/*
 * Writes a ParcelableIdTriple holding 70000, -2 and 9 into a Parcel, reads the first four ints
 * back raw, then rewinds and rebuilds the object through CREATOR, expecting an equal object with
 * an equal hash code.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableIdTripleTest {
    @Test
    public void writesHeaderAndFieldsAndReadsBackEqual() {
        ParcelableIdTriple triple = new ParcelableIdTriple(70000, (short) -2, (short) 9);
        Parcel parcel = Parcel.obtain();
        triple.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The leading int has all upper 16 bits set and 20293 in the lower half.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(3 * 8, parcel.readInt());
        // (4 << 16) | 1 is 262145; the first id, 70000, then follows as a plain int.
        assertEquals((4 << 16) | 1, parcel.readInt());
        assertEquals(70000, parcel.readInt());
        parcel.setDataPosition(0);
        ParcelableIdTriple read = ParcelableIdTriple.CREATOR.createFromParcel(parcel);
        assertEquals(triple, read);
        assertEquals(triple.hashCode(), read.hashCode());
        // Reading stops exactly at the end of the written data, so nothing written is left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
