package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to a Play services binder: its name and arguments. */
public final class RequestData implements Parcelable {
    public final String name;
    public final String arguments;

    public RequestData(String name, String arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The receiver must read name and then arguments, in this same order.
        dest.writeString(name);
        dest.writeString(arguments);
    }
}
