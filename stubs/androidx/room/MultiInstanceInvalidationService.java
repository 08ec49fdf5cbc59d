// Stand-in for androidx.room's MultiInstanceInvalidationService: keeps the registered clients and drops a client whose process dies.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import app.core.ClientCallback;
import app.core.InvalidationCallbackList;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    /** Client id to client name. */
    public final Map<Integer, String> clientNames = new HashMap<>();
    public final RemoteCallbackList callbackList = new InvalidationCallbackList(this);
    private int maxClientId;

    /** Registers a client's callback; returns its id, or 0 when it could not be registered. */
    public int registerCallback(ClientCallback callback, String name) {
        synchronized (callbackList) {
            int clientId = ++maxClientId;
            if (callbackList.register(callback, clientId)) {
                clientNames.put(clientId, name);
                return clientId;
            }
            maxClientId--;
            return 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so clients cannot bind; Room's service returns its own binder.
        return null;
    }
}
