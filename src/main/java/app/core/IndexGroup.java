package app.core;

/** A mapper with the offset its indexes are shifted by. */
public final class IndexGroup {
    public final IndexMapper data;
    public final int offset;

    /**
     * The mapper's indexes are shifted by offset; both are fixed here.
     */
    public IndexGroup(IndexMapper data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
