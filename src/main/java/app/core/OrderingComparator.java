/*
 * Serializable comparator whose behaviour is chosen by an ordinal. Ordinal 0 compares Comparable
 * objects by their natural order, and any other ordinal compares PairEntry objects. NATURAL and
 * ENTRY_ORDERING are shared instances for ordinals 0 and 1.
 */
package app.core;

import java.io.Serializable;

public final class OrderingComparator extends ComparatorBase implements Serializable {
    public static final OrderingComparator NATURAL;
    public static final OrderingComparator ENTRY_ORDERING;
    public final int ordinal;

    static {
        NATURAL = new OrderingComparator(0);
        ENTRY_ORDERING = new OrderingComparator(1);
    }

    public OrderingComparator(int ordinal) {
        super(0);
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        // Only ordinal 0 has its own text, so ENTRY_ORDERING falls back to the inherited toString.
        switch(this.ordinal) {
            case 0: {
                return "Ordering.natural()";
            }
        }

        return super.toString();
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch(this.ordinal) {
            case 0: {
                Comparable left = (Comparable)o1;
                Comparable right = (Comparable)o2;
                // Calling getClass on both arguments throws NullPointerException for a null
                // argument before compareTo runs.
                left.getClass();
                right.getClass();
                return left.compareTo(right);
            }
        }

        // Entries are ordered by their primary key, then by their secondary key.
        PairEntry left = (PairEntry)o1;
        PairEntry right = (PairEntry)o2;
        return CompareChain.START.compare(left.primary, right.primary).compare(left.secondary, right.secondary).result();
    }
}
