package app.core;

import java.util.BitSet;

/** Which positions have been seen. */
public final class VisibilityState {
    /**
     * One bit per position; it grows as higher positions are marked.
     */
    public final BitSet visible = new BitSet();

    public void markVisible(int position) {
        visible.set(position);
    }
}
