package app.core;

/** A batch of finished player operations: how many, an optional discontinuity sequence, and the state after them. */
public final class Update {
    public final int count;
    public final boolean hasSeq;
    public final int seq;
    /**
     * Typed Object, though the constructor only accepts a PlaybackState.
     */
    public final Object state;

    public Update(int count, boolean hasSeq, int seq, PlaybackState state) {
        this.count = count;
        this.hasSeq = hasSeq;
        this.seq = seq;
        this.state = state;
    }
}
