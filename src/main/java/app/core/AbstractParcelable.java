package app.core;

import android.os.Parcelable;

/** Base of the parcelables written field by field through ParcelWriter. */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        // Subclasses that keep this declare no special contents, such as file descriptors.
        return 0;
    }
}
