package app.core;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/** A call run against a connected client's state; the type code says which kind of call it is. */
public abstract class RegistrationCall {
    /**
     * Fixed at construction; it tells the kinds of call apart.
     */
    public final int type;

    public RegistrationCall(int type) {
        this.type = type;
    }

    public abstract void onFailure(Status status);

    /**
     * DeadObjectException means the remote process behind the binder has died.
     */
    public abstract void run(ClientState clientState) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(ClientState clientState);

    public abstract boolean shouldAutoResolve(ClientState clientState);

    public abstract void onException(RuntimeException e);

    public abstract void track(TaskTracker tracker, boolean enabled);
}
