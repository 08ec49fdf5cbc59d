/*
 * Carries no data: writeToParcel writes nothing, and CREATOR builds a fresh instance without
 * reading the parcel, so both sides agree on zero bytes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcelable extra read through Api33Compat.getParcelableExtra; it carries no fields. */
public final class ParcelableInfo extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new Parcelable.Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel parcel) {
            return new ParcelableInfo();
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
