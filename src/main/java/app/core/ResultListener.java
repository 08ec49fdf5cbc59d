package app.core;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The binder a remote service answers on: a status code, its message, then the location when the
 * status is 0. The answer completes the callback.
 */
public final class ResultListener extends Binder {
    public final ListenerCallback callback;
    public final int kind;

    public ResultListener(ListenerCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        String message = data.readString();
        if (status == 0) {
            callback.setResult(data.readInt() == 0 ? null : Location.CREATOR.createFromParcel(data));
        } else {
            callback.setException(new ApiException(new Status(status, message)));
        }
        return true;
    }
}
