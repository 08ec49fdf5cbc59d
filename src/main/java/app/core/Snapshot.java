package app.core;

import java.util.Objects;

/** A timeline: one period by uid and its offset; with no uid it is empty. */
public class Snapshot {
    /**
     * With no uid it is empty, and getPeriod accepts only a null uid.
     */
    public static final Snapshot EMPTY = new Snapshot(null, 0);
    public final Object uid;
    public final long offset;

    public Snapshot(Object uid, long offset) {
        this.uid = uid;
        this.offset = offset;
    }

    public boolean isEmpty() {
        return uid == null;
    }

    public PeriodInfo getPeriod(Object periodUid, PeriodInfo period) {
        if (!Objects.equals(uid, periodUid)) {
            throw new IllegalArgumentException("No period " + periodUid);
        }
        // Only offset is written into the given period, which is then returned.
        period.offset = offset;
        return period;
    }
}
