package app.core;

/** A format rule that is only its index. */
public final class IndexedRule implements FormatRule {
    public final int index;

    public IndexedRule(int index) {
        this.index = index;
    }

    /**
     * The rule carries nothing else; this returns the stored index.
     */
    @Override
    public int index() {
        return index;
    }
}
