package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screens activated so far, in order.
 */
public class EventRegistry {
    /**
     * Not synchronized. Duplicates are kept, in the order they were added.
     */
    public final List<Object> entries = new ArrayList<>();

    public void add(Object entry) {
        entries.add(entry);
    }
}
