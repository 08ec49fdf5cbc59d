package app.core;

/** The player's state: timeline, playing period, its start position and the position now. */
public final class PlaybackState {
    public final Snapshot snapshot;
    /**
     * All fields are final; a change of state means a new PlaybackState.
     */
    public final PeriodId periodId;
    public final long startPosition;
    public final long position;

    public PlaybackState(Snapshot snapshot, PeriodId periodId, long startPosition, long position) {
        this.snapshot = snapshot;
        this.periodId = periodId;
        this.startPosition = startPosition;
        this.position = position;
    }
}
