package app.core;

/** Watches the settings for the parts of the app that follow them. */
public interface PreferenceObserver {
    /**
     * Interface fields are implicitly public static final, so this is one shared object.
     */
    Object Companion = new Object();
}
