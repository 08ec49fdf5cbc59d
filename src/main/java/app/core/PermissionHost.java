/*
 * Passes each permission result to every registered listener, pairing permissions[i] with
 * grantResults[i] and reporting the grant as a boolean along with the host's context.
 */
package app.core;

import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A screen's listeners for permission answers; each answer that reaches the screen goes to them.
 */
public class PermissionHost implements PermissionRequester {
    public final ResourceContext context;
    /**
     * Copy-on-write, so adding or removing a listener while results are delivered leaves the
     * running loop untouched.
     */
    public final List<PermissionListener> permissionListeners = new CopyOnWriteArrayList<>();

    public PermissionHost(ResourceContext context) {
        this.context = context;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The shorter of the two arrays bounds the loop, so a permission without a matching result
        // is not reported.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            for (PermissionListener listener : permissionListeners) {
                listener.onPermissionResult(context, permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }
}
