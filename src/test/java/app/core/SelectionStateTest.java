/*
 * Checks SelectionState equality and construction rules. States are equal, with equal hash codes,
 * when flag, group contents and array contents match, and changing the flag or one enabled entry
 * breaks equality. Arrays shorter than the group's track list are rejected, and a one-track group
 * is not multi-track even with the flag set.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SelectionStateTest {
    private final TrackGroupInfo group = new TrackGroupInfo("video", "720p", "1080p");

    @Test
    public void comparesFlagGroupAndCopiedArrays() {
        int[] tracks = {0, 1};
        boolean[] enabled = {true, false};
        SelectionState state = new SelectionState(group, true, tracks, enabled);
        // Changing the caller's array after construction still leaves the state equal to one built
        // from {0, 1}, so the constructor keeps its own copy.
        tracks[0] = 5;
        SelectionState same = new SelectionState(new TrackGroupInfo("video", "720p", "1080p"), true, new int[] {0, 1}, new boolean[] {true, false});
        assertEquals(same, state);
        assertEquals(same.hashCode(), state.hashCode());
        assertNotEquals(same, new SelectionState(group, false, new int[] {0, 1}, new boolean[] {true, false}));
        assertNotEquals(same, new SelectionState(group, true, new int[] {0, 1}, new boolean[] {true, true}));
    }

    @Test
    public void arraysMustMatchTheGroupAndOneTrackIsNeverMulti() {
        assertThrows(IllegalArgumentException.class, () -> new SelectionState(group, true, new int[] {0}, new boolean[] {true}));
        assertFalse(new SelectionState(new TrackGroupInfo("audio", "aac"), true, new int[] {0}, new boolean[] {true}).isMultiTrack);
    }
}
