package app.core;

/**
 * Told what a permission request came to.
 */
public interface PermissionStateCallback {
    void onStateResolved(PermissionState state);
}
