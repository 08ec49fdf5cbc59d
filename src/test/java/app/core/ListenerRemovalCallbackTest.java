/*
 * Tests ListenerRemovalCallback, which removes a listener by key from a client state. It reports
 * the outcome to a ListenerCallback either as a result or as an exception.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import org.junit.Test;

public class ListenerRemovalCallbackTest {
    @Test
    public void anAbsentListenerGivesFalse() throws Exception {
        ListenerCallback callback = new ListenerCallback();
        new ListenerRemovalCallback(new ListenerKey(), callback).run(new ClientState());
        // With no listener under the key, the result is FALSE and no exception is set.
        assertEquals(Boolean.FALSE, callback.result);
        assertNull(callback.exception);
    }

    @Test
    public void failuresReachTheCallbackAsExceptions() throws Exception {
        ListenerKey key = new ListenerKey();
        ClientState state = new ClientState();
        // A plain Object under the key is not what the removal expects. The ClassCastException
        // reaches the callback rather than the caller.
        state.listeners.put(key, new Object());
        ListenerCallback callback = new ListenerCallback();
        new ListenerRemovalCallback(key, callback).run(state);
        assertTrue(callback.exception instanceof ClassCastException);

        ListenerCallback failed = new ListenerCallback();
        // A failed status becomes an ApiException that keeps the status code 8.
        new ListenerRemovalCallback(key, failed).onFailure(new Status(8, "internal"));
        assertEquals(8, ((ApiException) failed.exception).getStatusCode());
    }
}
