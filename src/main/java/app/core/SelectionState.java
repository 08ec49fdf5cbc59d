/*
 * Records which tracks of a TrackGroupInfo are chosen, as per-track indices and enabled flags
 * sized to the group plus a multi-track flag. Equality and hashing use the group, that flag and
 * the array contents.
 */
package app.core;

import java.util.Arrays;

public final class SelectionState {
    public final TrackGroupInfo group;
    public final boolean[] enabled;
    public final boolean isMultiTrack;
    public final int[] trackIndices;
    public final int size;

    static {
        IndexKeys.keyFor(0);
        IndexKeys.keyFor(1);
        IndexKeys.keyFor(3);
        IndexKeys.keyFor(4);
    }

    public SelectionState(TrackGroupInfo group, boolean requestMultiTrack, int[] tracks, boolean[] enabled) {
        super();
        this.size = group.size;
        // Both arrays must hold exactly one entry per track in the group, or the argument check
        // fails.
        Checks.checkArgument(this.size == tracks.length && this.size == enabled.length);
        this.group = group;
        // A group of one track is never multi-track, even when multi-track is requested.
        this.isMultiTrack = requestMultiTrack && this.size > 1;
        // Cloning keeps later writes to the caller's arrays from changing this state.
        this.trackIndices = tracks.clone();
        this.enabled = enabled.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        SelectionState st;
        if(this == obj) {
            return true;
        }

        if(obj == null || SelectionState.class != obj.getClass() || this.isMultiTrack != (st = ((SelectionState)obj)).isMultiTrack || !this.group.equals(st.group) || !Arrays.equals(this.trackIndices, st.trackIndices) || !Arrays.equals(this.enabled, st.enabled)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.enabled) + (Arrays.hashCode(this.trackIndices) + ((this.group.hashCode() * 0x1F + (this.isMultiTrack ? 1 : 0)) * 0x1F)) * 0x1F);
    }
}
