package app.core;

/** The page the launcher shows. */
public enum LauncherPage {
    /**
     * Reordering these changes their ordinals.
     */
    HOME,
    SEARCH
}
