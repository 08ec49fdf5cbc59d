/*
 * Immutable value of one int and two shorts that compares and hashes on all three fields. It
 * writes itself to a Parcel as three headed fields numbered 1 to 3 inside one object header.
 * Unparceling is left to CREATOR, a ParcelCreator built with 17.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableIdTriple extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableIdTriple> CREATOR = new ParcelCreator(17);
    public final int groupId;
    public final short itemIndex;
    public final short slotIndex;

    public ParcelableIdTriple(int i, short s10, short s11) {
        this.groupId = i;
        this.itemIndex = s10;
        this.slotIndex = s11;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableIdTriple)) {
            return false;
        }
        ParcelableIdTriple parcelableIdTriple = (ParcelableIdTriple) obj;
        return this.groupId == parcelableIdTriple.groupId && this.itemIndex == parcelableIdTriple.itemIndex && this.slotIndex == parcelableIdTriple.slotIndex;
    }

    @Override
    public final int hashCode() {
        // Boxes the three fields into an array so that equal triples give equal hashes, consistent
        // with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.groupId), Short.valueOf(this.itemIndex), Short.valueOf(this.slotIndex)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.groupId);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        // Each short is widened to a full int, matching the 4-byte size declared in its field
        // header.
        parcel.writeInt(this.itemIndex);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.slotIndex);
        ParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
