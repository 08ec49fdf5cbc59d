package app.core;

/**
 * A screen that asked for permissions and takes their results.
 */
public interface PermissionRequester {
    /**
     * The arrays pair by index: grantResults[i] answers permissions[i].
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
