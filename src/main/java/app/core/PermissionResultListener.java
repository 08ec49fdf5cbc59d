/*
 * One-shot listener that turns a permission result into a PermissionState and hands it to a
 * callback.
 */
package app.core;

public final class PermissionResultListener implements PermissionListener {

    public final PermissionHost host;
    public final PermissionStateCallback callback;

    public PermissionResultListener(PermissionHost host, PermissionStateCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onPermissionResult(ResourceContext context, String permission, boolean granted) {
        // Unregisters itself before doing anything else, so each instance handles at most one
        // result.
        host.permissionListeners.remove(this);
        // A grant wins; a denial where runtime permissions are supported and a rationale should be
        // shown is DENIED_ONCE, and every other denial is DENIED_FOREVER.
        PermissionState state = granted
                ? PermissionState.GRANTED
                : FeatureFlags.runtimePermissionsSupported && context.shouldShowRequestPermissionRationale(permission)
                ? PermissionState.DENIED_ONCE
                : PermissionState.DENIED_FOREVER;
        callback.onStateResolved(state);
    }
}
