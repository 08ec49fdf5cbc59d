package app.core;

import kotlinx.coroutines.Job;

/** Collects the wallpaper collection's updates until stopped. */
public final class WallpaperCollector {
    public final Job job;

    public WallpaperCollector(Job job) {
        this.job = job;
    }

    public void stop() {
        // Cancels with no cause; collection stops at its next suspension.
        job.cancel(null);
    }
}
