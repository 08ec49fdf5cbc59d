package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/** Holds the dependencies components are built from, by key: single instances and sets. */
public final class DependencyResolver {
    private final Map<Object, Object> instances = new HashMap<>();
    private final Map<Object, Set<Object>> sets = new HashMap<>();

    public void put(Object key, Object instance) {
        instances.put(key, instance);
    }

    public void addToSet(Object key, Object instance) {
        sets.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(instance);
    }

    public Object get(Object key) {
        return instances.get(key);
    }

    public Set<Object> getSet(Object key) {
        return Collections.unmodifiableSet(sets.getOrDefault(key, Collections.emptySet()));
    }

    /** Looks the dependency up when asked, so that one registered later is still found. */
    public Supplier<Object> getDeferred(Object key) {
        return () -> get(key);
    }
}
