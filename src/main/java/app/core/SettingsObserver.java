package app.core;

/** Ties the favourites padding to the settings it follows. */
public final class SettingsObserver {
    /**
     * Fixed at construction and never replaced.
     */
    public final FavoritesPaddingController controller;

    public SettingsObserver(FavoritesPaddingController controller) {
        this.controller = controller;
    }
}
