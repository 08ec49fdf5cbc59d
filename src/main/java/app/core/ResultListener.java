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
public final class ResultListener extends Binder implements Listener {
    public final ListenerCallback callback;
    public final int kind;

    public ResultListener(ListenerCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Read order: status, message, then, only for status 0, a presence int followed by the
        // location.
        int status = data.readInt();
        String message = data.readString();
        if (status == 0) {
            // A presence int of 0 completes with a null location.
            callback.setResult(data.readInt() == 0 ? null : Location.CREATOR.createFromParcel(data));
        } else {
            // Any nonzero status fails the callback with that status and message.
            callback.setException(new ApiException(new Status(status, message)));
        }
        return true;
    }

    /** A sign-in result completes the callback. */
    public void onResult(Value result) {
        callback.setResult(result);
    }

    /** A sign-in error completes the callback with it. */
    public void onError(Object error) {
        // A non-Exception error is wrapped using its string form, so null becomes "null".
        callback.setException(error instanceof Exception ? (Exception) error : new Exception(String.valueOf(error)));
    }
}
