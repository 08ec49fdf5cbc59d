/*
 * Delivers permission answers to a PermissionHost holding one PermissionResultListener and checks
 * the PermissionState that the listener passes on. The Host screen asks for a rationale only for
 * the permission "ask.again".
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionResultListenerTest {
    static final class Host extends ResourceContext {
        @Override
        public Screen getScreen() {
            return Screen.HOME;
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(String permission) {
            return permission.equals("ask.again");
        }
    }

    /**
     * Sends one result naming the same permission twice; the listener list must be empty
     * afterwards, and the returned list holds what the listener reported.
     */
    private static List<PermissionState> answer(String permission, int result) {
        PermissionHost host = new PermissionHost(new Host());
        List<PermissionState> states = new ArrayList<>();
        host.permissionListeners.add(new PermissionResultListener(host, states::add));
        host.onRequestPermissionsResult(1, new String[]{permission, permission}, new int[]{result, result});
        assertTrue(host.permissionListeners.isEmpty());
        return states;
    }

    @Test
    public void answerReachesTheListenerOnceAsItsState() {
        // Granted gives GRANTED, denied with a rationale gives DENIED_ONCE, and denied without one
        // gives DENIED_FOREVER; each list holds one state although the result carried two entries.
        assertEquals(List.of(PermissionState.GRANTED), answer("any", PackageManager.PERMISSION_GRANTED));
        assertEquals(List.of(PermissionState.DENIED_ONCE), answer("ask.again", PackageManager.PERMISSION_DENIED));
        assertEquals(List.of(PermissionState.DENIED_FOREVER), answer("any", PackageManager.PERMISSION_DENIED));
    }
}
