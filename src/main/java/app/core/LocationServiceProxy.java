/*
 * Wraps a binder for the Play Services location manager, handing ServiceProxy the interface
 * descriptor that names that remote service.
 */
package app.core;

import android.os.IBinder;

/** The location service of Play Services. */
public final class LocationServiceProxy extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
