package app.core;

/** Changes a record, copying it first when it is frozen. */
public abstract class MutableBuilder {
    public RecordPrototype target;

    public MutableBuilder(RecordPrototype target) {
        this.target = target;
    }

    /**
     * Call before each write; a frozen target is replaced by its copy and the original is left
     * untouched.
     */
    protected final void ensureMutable() {
        if (!target.isMutable()) {
            target = target.mutableCopy();
        }
    }
}
