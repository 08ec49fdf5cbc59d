package app.core;

/**
 * A record that stays mutable until it is frozen; a frozen record is changed only through a copy.
 */
public abstract class RecordPrototype {
    /**
     * Records start mutable, and makeImmutable offers no way back.
     */
    private boolean mutable = true;

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    /** A mutable copy of this record's fields. */
    public abstract RecordPrototype mutableCopy();
}
