/*
 * Wraps a RemoteException in a Status with code 19, whose message joins the exception's simple
 * class name and its localized message.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Turns call failures into statuses. */
public final class ErrorMapper {
    public static final int REMOTE_EXCEPTION = 19;

    private ErrorMapper() {
    }

    public static Status toStatus(RemoteException e) {
        // Example: a DeadObjectException with no message gives "DeadObjectException: null".
        return new Status(REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
