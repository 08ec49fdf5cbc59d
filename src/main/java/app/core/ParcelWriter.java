package app.core;

import android.os.Parcel;

/**
 * Writes a parcelable as an object header, then each field as a header (id and size) and its
 * value; ParcelCreator reads the same layout.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Returns the position after the header, to be passed to finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // All high bits set tells the reader the size is in the next int, which stays 0 until
        // finishObjectHeader.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the object's size into its header. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder is the 4 bytes just before start; start 12 puts it at 8.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        // 0xFFFF in the high bits is the extended marker, so inline sizes stop at 0xFFFE.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a byte array field; null writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }
}
