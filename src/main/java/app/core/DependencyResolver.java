package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import kotlin.ResultKt;

/**
 * Holds the dependencies components are built from, by key: single instances and sets. It also
 * resolves dependencies one at a time in index order: each waits until its value is offered, and
 * the call returns the values resolved.
 */
public final class DependencyResolver extends SuspendPoint {
    /**
     * Grows across calls to resolve. This class never clears it, so each call returns earlier
     * values too.
     */
    public final List<Object> resolved = new ArrayList<>();
    private final Map<Object, Object> instances = new HashMap<>();
    private final Map<Object, Set<Object>> sets = new HashMap<>();

    public void put(Object key, Object instance) {
        instances.put(key, instance);
    }

    public void addToSet(Object key, Object instance) {
        // A set keeps insertion order and takes each instance once.
        sets.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(instance);
    }

    public Object get(Object key) {
        return instances.get(key);
    }

    public Set<Object> getSet(Object key) {
        // An unknown key gives an empty set, and callers cannot change either kind of set.
        return Collections.unmodifiableSet(sets.getOrDefault(key, Collections.emptySet()));
    }

    /** Looks the dependency up when asked, so that one registered later is still found. */
    public Supplier<Object> getDeferred(Object key) {
        return () -> get(key);
    }

    /** Resolves the dependencies from index {@code from} up to {@code to}; the object arguments are not read. */
    public Object resolve(int from, Object unused, int to, Object unused2, ContinuationBase completion) {
        SuspendingCallContinuation frame;
        // A frame is reused only when its sign bit is set, which marks a resume. The bit is
        // cleared before the switch.
        if (completion instanceof SuspendingCallContinuation && (((SuspendingCallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingCallContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingCallContinuation(this, completion);
        }
        // Label 0 is the first call. Label 1 is a resume that carries the next offered value.
        switch (frame.label) {
            case 0:
                frame.index = from;
                frame.size = to;
                break;
            case 1:
                // A failed result throws here, before anything is added.
                ResultKt.throwOnFailure(frame.result);
                resolved.add(frame.result);
                frame.index++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // From 2 to 5, it parks three times and returns after values for 2, 3 and 4. When from is
        // not below to, it returns at once.
        if (frame.index >= frame.size) {
            return resolved;
        }
        frame.label = 1;
        // Label 1 has to be set before parking so that the resume takes the second case.
        return park(frame);
    }
}
