package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes parcelables behind a presence marker. */
public final class ParcelHelper {
    public static final int defaultFlags = 0;
    /** Written before a parcelable that is present. */
    public static final int MARKER = 1;

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // 0 marks null with nothing after it; 1, the MARKER, precedes the value's own data.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, defaultFlags);
        }
    }
}
