package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved state of a screen model, by key.
 */
public final class StateHandle {
	public final Map<String, Object> values;

	public StateHandle() {
		// The default store is a linked map, so keys keep insertion order.
		this(new LinkedHashMap<>());
	}

	public StateHandle(Map<String, Object> values) {
		this.values = values;
	}
}
