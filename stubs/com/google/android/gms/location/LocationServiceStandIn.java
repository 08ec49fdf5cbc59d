// Stand-in for Play Services' location service: reads the listener of a call and answers through it that no location is known.
package com.google.android.gms.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationServiceStandIn extends Binder {
    /** Status code of a call that has no location to give. */
    public static final int NO_LOCATION = 8;

    private final String descriptor;

    public LocationServiceStandIn(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(descriptor);
        IBinder listener = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInt(NO_LOCATION);
            answer.writeString("No location available");
            listener.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
