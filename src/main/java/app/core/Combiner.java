package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Combiner {
	// The overrides win over the base values.
	public static Map<String, Object> combine(Map<String, Object> base, Map<String, Object> overrides) {
		// Base keys keep their order, override-only keys follow, and neither input map is changed.
		Map<String, Object> combined = new LinkedHashMap<>(base);
		combined.putAll(overrides);
		return combined;
	}
}
