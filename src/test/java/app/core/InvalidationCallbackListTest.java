/*
 * Checks that when a client's process dies, MultiInstanceInvalidationService forgets that client's
 * name. The test registers two clients under different database names and reports one as dead to
 * the service's callback list. Only the other client's id must remain in clientNames.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import androidx.room.MultiInstanceInvalidationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvalidationCallbackListTest {

    /**
     * Each client returns its own new Binder, so the two registrations have separate binder
     * identities.
     */
    static ClientCallback client() {
        Binder binder = new Binder();
        return new ClientCallback() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Test
    public void deadClientLeavesTheServiceMap() {
        MultiInstanceInvalidationService service = new MultiInstanceInvalidationService();
        ClientCallback dying = client();
        // registerCallback returns the id that clientNames is keyed by. These ids are used below
        // to check which entry was removed.
        int dead = service.registerCallback(dying, "db-a");
        int alive = service.registerCallback(client(), "db-b");
        // What the callback list is told when the client's process dies.
        ((InvalidationCallbackList) service.callbackList).onCallbackDied(dying, dead);
        // Only the dead id is removed; the live one stays and no other entries appear.
        assertFalse(service.clientNames.containsKey(dead));
        assertTrue(service.clientNames.containsKey(alive));
        assertEquals(1, service.clientNames.size());
    }
}
