package app.core;

/**
 * Is told when preferences have been loaded.
 */
public interface PrefsCallback {
}
