package app.core;

/**
 * An item of a diffed list that can tell whether another shows the same contents.
 */
public interface DiffItem {
    /**
     * Tells whether the shown contents match, even when the items themselves are different.
     */
    boolean contentEquals(DiffItem other);
}
