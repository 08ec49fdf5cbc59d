package app.core;

/** A period of the timeline: where it starts within its window. */
public final class PeriodInfo {
    /**
     * Mutable, and zero until someone sets it.
     */
    public long offset;
}
