package app.core;

import java.util.HashMap;
import java.util.Map;

/** The dependency container: bindings by each type they are found by. */
public final class BindingRegistry {
    private final Map<Class<?>, BindingWrapper> bindings = new HashMap<>();

    public void add(BindingWrapper binding) {
        // A later binding for the same type replaces the earlier one.
        bindings.put(binding.entry.type, binding);
    }

    /** Makes the binding also found by its entry's filter types. */
    public void addFilters(BindingWrapper binding) {
        for (Class<?> type : binding.entry.filters) {
            // A filter type that is already taken is overwritten by this binding.
            bindings.put(type, binding);
        }
    }

    /** A new instance from the binding found by type. */
    public Object get(Class<?> type) {
        BindingWrapper binding = bindings.get(type);
        if (binding == null) {
            throw new IllegalStateException("No binding for " + type.getName());
        }
        // Each lookup runs the factory again; nothing is cached here.
        return binding.create(this);
    }
}
