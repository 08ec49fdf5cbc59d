/*
 * Immutable Parcelable value pairing a long ticket with three byte arrays, each wrapped in a
 * ByteBlob. equals and hashCode both cover all four fields. writeToParcel writes the ticket as
 * field 1 and the key, salt and tag bytes as fields 2 to 4 inside one object header, and CREATOR
 * is the Parcelable hook for rebuilding a bundle.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyBundle extends AbstractParcelable {
    public final ByteBlob keyData;
    public final ByteBlob saltData;
    public final ByteBlob tagData;
    public final long ticket;

    public static final Parcelable.Creator<KeyBundle> CREATOR = new CreatorFactory(21);

    /**
     * Each array goes through Checks.checkNotNull before its length is read, and the fields are
     * assigned only after all three are wrapped.
     */
    public KeyBundle(long l, byte bytes[], byte bytes2[], byte bytes3[]) {
        super();
        Checks.checkNotNull(bytes);
        ByteBlob keyData = ByteBlob.create(bytes.length, bytes);
        Checks.checkNotNull(bytes2);
        ByteBlob saltData = ByteBlob.create(bytes2.length, bytes2);
        Checks.checkNotNull(bytes3);
        ByteBlob tagData = ByteBlob.create(bytes3.length, bytes3);
        this.ticket = l;
        this.keyData = keyData;
        this.saltData = saltData;
        this.tagData = tagData;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof KeyBundle) {
            KeyBundle keyBundle = (KeyBundle) obj;
            // Bundles match only when the tickets are equal and each blob pair passes
            // Equality.equalsNullable.
            if (this.ticket == keyBundle.ticket &&
                    Equality.equalsNullable(this.keyData, keyBundle.keyData) &&
                    Equality.equalsNullable(this.saltData, keyBundle.saltData) &&
                    Equality.equalsNullable(this.tagData, keyBundle.tagData))
                result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.ticket), keyData, saltData, tagData});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value must be passed to finishObjectHeader after every field is written.
        int v = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The size 8 matches the eight bytes that writeLong writes.
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(ticket);
        ParcelWriter.writeParcelable(parcel, 2, keyData.toByteArray());
        ParcelWriter.writeParcelable(parcel, 3, saltData.toByteArray());
        ParcelWriter.writeParcelable(parcel, 4, tagData.toByteArray());
        ParcelWriter.finishObjectHeader(parcel, v);
    }
}
