/*
 * One queued call that removes a listener registration from a client's state and reports the
 * outcome to ListenerCallback. When nothing was stored under the key, the callback gets FALSE.
 * Remote errors are mapped to a Status and delivered as an ApiException, and runtime errors are
 * handed over as they are.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ListenerRemovalCallback extends RegistrationCall {
    public final ListenerCallback callback;
    public final ListenerKey listenerKey;

    public ListenerRemovalCallback(ListenerKey listenerKey, ListenerCallback callback) {
        super(4);
        this.callback = callback;
        this.listenerKey = listenerKey;
    }

    public final void doRemoveListener(ClientState clientState) {
        ListenerKey clientKey = this.listenerKey;
        Object removed = clientState.listeners.remove(clientKey);
        if (removed != null) {
            throw new ClassCastException();
        }
        Boolean result = Boolean.FALSE;
        // FALSE is reported when the key had no stored listener.
        this.callback.setResult(result);
    }

    @Override
    public final void onFailure(Status status) {
        // Wraps the Status so the callback receives a single exception type for remote failures.
        ApiException apiException = new ApiException(status);
        ListenerCallback callback = this.callback;
        callback.setException(apiException);
    }

    @Override
    public final void run(ClientState clientState) throws DeadObjectException {
        try {
            // Never taken; lets the checked remote exceptions below be caught.
            if (false) {
                throw (DeadObjectException) null;
            }
            doRemoveListener(clientState);
        } catch (DeadObjectException e) {
            Status status = ErrorMapper.toStatus(e);
            onFailure(status);
            throw e;
        } catch (RemoteException e) {
            Status status = ErrorMapper.toStatus(e);
            onFailure(status);
        } catch (RuntimeException e) {
            ListenerCallback callback = this.callback;
            callback.setException(e);
        }
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientState clientState) {
        ListenerKey clientKey = this.listenerKey;
        Object value = clientState.listeners.get(clientKey);
        if (value != null) {
            throw new ClassCastException();
        }
        // A null result is returned when no listener is stored under the key.
        return null;
    }

    @Override
    public final boolean shouldAutoResolve(ClientState clientState) {
        ListenerKey value = this.listenerKey;
        Object result = clientState.listeners.get(value);
        if (result != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public final void onException(RuntimeException e) {
        ListenerCallback callback = this.callback;
        callback.setException(e);
    }

    /**
     * Intentionally empty: this call records nothing with the tracker.
     */
    @Override
    public final void track(TaskTracker tracker, boolean enabled) {
    }
}
