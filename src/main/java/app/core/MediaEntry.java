package app.core;

/** One media item of the playlist and its timeline. */
public final class MediaEntry {
    /**
     * Starts as Snapshot.EMPTY rather than null, so readers need no null check.
     */
    public Snapshot snapshot = Snapshot.EMPTY;
}
