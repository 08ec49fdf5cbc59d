package app.core;

import java.util.HashMap;
import java.util.Map;

/** A stroke style being built: a weight for each numbered part of the stroke. */
public final class StrokeSpec {
    public final Map<Integer, Float> weights = new HashMap<>();

    public void apply(float weight, int part, int flags) {
        // A second weight for the same part replaces the first; flags is not used.
        weights.put(part, weight);
    }
}
