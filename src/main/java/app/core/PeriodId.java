package app.core;

import java.util.Objects;

/** A media period: its uid, and its ad group (-1 when it is not an ad). */
public final class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * Any value other than -1, even another negative, counts as a sub-period.
     */
    public boolean isSubPeriod() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the uids (null-safe) and ad groups match, consistent with hashCode.
        return o instanceof PeriodId && Objects.equals(uid, ((PeriodId) o).uid) && adGroupIndex == ((PeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, adGroupIndex);
    }
}
