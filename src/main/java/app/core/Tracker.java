/*
 * A mutable record of the playback state plus counters. updateState swaps in a new state, counts
 * the update, and stores the position-change flag and the discontinuity position.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The player's view of its state while operations are pending: applied once none are left. */
public final class Tracker {
    public int pendingCount;
    public int lastSeq;
    public boolean hasPending;
    public PlaybackState state;
    public int maskIndex = -1;
    public long maskPosition;
    public final List<MediaEntry> entries = new ArrayList<>();
    public final PeriodInfo period = new PeriodInfo();
    public int updates;
    public boolean positionChanged;
    public long discontinuityPosition;

    public Tracker(PlaybackState state) {
        this.state = state;
    }

    /**
     * reason and seq are accepted but not kept, and each call adds one to updates.
     */
    public void updateState(PlaybackState state, int reason, boolean positionChanged, int seq, long discontinuityPosition) {
        this.state = state;
        this.updates++;
        this.positionChanged = positionChanged;
        this.discontinuityPosition = discontinuityPosition;
    }
}
