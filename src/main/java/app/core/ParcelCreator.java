/*
 * Rebuilds one of two parcelable types from a parcel laid out as an object header followed by
 * fields. Each field starts with a header int: its low 16 bits are the field id, and its high 16
 * bits are the size, or 0xFFFF with the size in the next int. createFromParcel calls beginObject
 * to check the header and find the end position. It then reads field headers until that end,
 * dispatching on the id, and endObject confirms the reads stopped exactly there. The kind fixed at
 * construction picks both the class built and the array type newArray makes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a parcelable written through ParcelWriter; the kind picks the class.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = beginObject(parcel);
        switch (kind) {
            case 17: {
                // Fields may arrive in any order; an absent field keeps this default, and a
                // repeated one overwrites the earlier value.
                int groupId = 0;
                short itemIndex = 0;
                short slotIndex = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: groupId = readInt(parcel, header); break;
                        // The value is read as a 4-byte int and narrowed to short, keeping its low
                        // 16 bits.
                        case 2: itemIndex = (short) readInt(parcel, header); break;
                        case 3: slotIndex = (short) readInt(parcel, header); break;
                        // Ids this kind does not read are passed over by their declared size
                        // instead of failing the parse.
                        default: skip(parcel, header);
                    }
                }
                endObject(parcel, end);
                return new ParcelableIdTriple(groupId, itemIndex, slotIndex);
            }
            case 21: {
                long ticket = 0;
                byte[] key = null;
                byte[] salt = null;
                byte[] tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: ticket = readLong(parcel, header); break;
                        case 2: key = readByteArray(parcel, header); break;
                        case 3: salt = readByteArray(parcel, header); break;
                        case 4: tag = readByteArray(parcel, header); break;
                        default: skip(parcel, header);
                    }
                }
                endObject(parcel, end);
                return new KeyBundle(ticket, key, salt, tag);
            }
            default:
                throw new IllegalStateException("No parcelable for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 17: return new ParcelableIdTriple[size];
            case 21: return new KeyBundle[size];
            default: throw new IllegalStateException("No parcelable for kind " + kind);
        }
    }

    private static int size(Parcel parcel, int header) {
        // Example: header 0x00040001 gives size 4 from its high bits, while 0xFFFF0002 takes the
        // size from the following int, which also advances the parcel position.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    private static int beginObject(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        // The object fails unless the low 16 bits equal the fixed id, the size is non-negative and
        // the object fits inside the parcel's data.
        if ((header & 0xFFFF) != 20293 || size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalArgumentException("Bad object header: " + Integer.toHexString(header));
        }
        // This is an absolute position: for example, start 8 and size 20 give end 28.
        return start + size;
    }

    private static void endObject(Parcel parcel, int end) {
        // The field loop stops once the position is no longer below end, so a field that read past
        // its declared size lands here as an error.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size);
        }
    }

    private static int readInt(Parcel parcel, int header) {
        // A fixed-width field must declare exactly its width; size has already consumed any
        // extended size int.
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    private static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    private static byte[] readByteArray(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        byte[] bytes = parcel.createByteArray();
        // createByteArray reads its own length prefix, so jumping to start plus the declared size
        // keeps the next field where the writer put it, whatever the array read consumed.
        parcel.setDataPosition(start + size);
        return bytes;
    }

    private static void skip(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
