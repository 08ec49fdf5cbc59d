package app.core;

import java.util.ArrayList;

/** The first two elements of a list, computed anew on each call. */
public abstract class BasePair {
    public final ArrayList list;

    public BasePair(ArrayList list) {
        this.list = list;
    }

    public FirstItem getFirst() {
        // An empty list gives a FirstItem holding null rather than throwing.
        return new FirstItem(list.isEmpty() ? null : list.get(0));
    }

    public SecondItem getSecond() {
        // A list with fewer than two elements gives a SecondItem holding null.
        return new SecondItem(list.size() < 2 ? null : list.get(1));
    }
}
