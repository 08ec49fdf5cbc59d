package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote service's binder with parcels carrying its interface name. */
public class ServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The interface token goes first so the remote side can check that the parcel is meant for
        // this descriptor.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public Parcel obtainData() {
        return obtainParcel();
    }

    /** Sends the parcel one way and recycles it. */
    public void transact(Parcel parcel, int code) {
        try {
            // One-way: there is no reply parcel, and the call does not wait for the remote side.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            ErrorLogger.log(e);
        } finally {
            // Recycled on every path, so a caller must not touch the parcel after transact.
            parcel.recycle();
        }
    }
}
