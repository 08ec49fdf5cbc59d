package app.core;

/** An entry ordered by its primary key, then its secondary key. */
public final class PairEntry {
    /**
     * Raw Comparable, so mixed key types are not caught at compile time.
     */
    public final Comparable primary;
    public final Comparable secondary;

    public PairEntry(Comparable primary, Comparable secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
