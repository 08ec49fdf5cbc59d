package app.core;

import android.os.Binder;
import android.os.Parcel;

/** The binder a service answers on: the status code it sends becomes the result. */
public final class ResultBinder extends Binder {
    public final ResultSource source;
    public final int kind;

    public ResultBinder(ResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (source != null) {
            // Every transaction, whatever its code, is read as one int status. A null source
            // discards it, and the reply is never written.
            source.setResult(data.readInt());
        }
        return true;
    }
}
