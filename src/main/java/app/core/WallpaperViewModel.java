package app.core;

/** The wallpaper screen's state; refresh redraws the screen from it. */
public final class WallpaperViewModel {
    public final Runnable onRefresh;

    public WallpaperViewModel(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        // Runs on the caller's thread.
        onRefresh.run();
    }
}
