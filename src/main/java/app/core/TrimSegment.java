package app.core;

/**
 * Trims a drawn path to the part between start and end percent, shifted by offset degrees.
 */
public class TrimSegment {
    public boolean hidden;
    /**
     * start and end are percentages; offset is in degrees.
     */
    public final AnimatedFloat start;
    public final AnimatedFloat end;
    public final AnimatedFloat offset;

    public TrimSegment(AnimatedFloat start, AnimatedFloat end, AnimatedFloat offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
