package app.core;

/**
 * What a permission request came to: granted, denied but may be asked again, or denied for good.
 */
public enum PermissionState {
    GRANTED,
    DENIED_ONCE,
    DENIED_FOREVER
}
