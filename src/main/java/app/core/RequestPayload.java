package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A current-location request: its priority and how old a location may be. */
public final class RequestPayload implements Parcelable {
    public final int priority;
    public final long maxAgeMs;

    public RequestPayload(int priority, long maxAgeMs) {
        this.priority = priority;
        this.maxAgeMs = maxAgeMs;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The receiver must read an int priority and then a long age, in this order.
        dest.writeInt(priority);
        dest.writeLong(maxAgeMs);
    }
}
