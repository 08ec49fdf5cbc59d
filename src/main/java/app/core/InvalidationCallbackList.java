/*
 * Tracks remote invalidation clients for a Room MultiInstanceInvalidationService and drops a
 * client's name when its process dies.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        ClientCallback callback = (ClientCallback) iInterface;
        Integer clientId = (Integer) obj;
        // The cookie given at registration is the Integer client id, so the dead client's entry is
        // removed by that id.
        this.service.clientNames.remove(clientId);
    }
}
