/*
 * Base for comparators that carry a kind number fixed at construction.
 */
package app.core;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public final int kind;

    public ComparatorBase(int kind) {
        this.kind = kind;
    }
}
