package app.core;

import java.util.Collection;
import java.util.Collections;

/** What a binding makes: its type, the factory that creates it, its kind (1: a new one per call), and the further types it is found by. */
public final class BindingEntry {
    public final Class<?> type;
    public final ActionProcessor factory;
    public final int kind;
    /**
     * Empty unless set; the registry adds these types only through addFilters.
     */
    public Collection<Class<?>> filters = Collections.emptyList();

    public BindingEntry(Class<?> type, ActionProcessor factory, int kind) {
        this.type = type;
        this.factory = factory;
        this.kind = kind;
    }
}
