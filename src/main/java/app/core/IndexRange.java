package app.core;

/**
 * The indices from start to end inclusive, by step.
 */
public final class IndexRange extends zPcnIXOTA49F8jDdKZncvwnV8l {
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
