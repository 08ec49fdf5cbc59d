package app.core;

/**
 * Told the answer to a permission request.
 */
public interface PermissionListener {
    /**
     * granted is true only for PERMISSION_GRANTED, as PermissionHost passes it.
     */
    void onPermissionResult(ResourceContext context, String permission, boolean granted);
}
