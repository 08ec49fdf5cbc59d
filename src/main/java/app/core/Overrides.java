package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values set at run time over the defaults.
 */
public final class Overrides {
	private static final Map<String, Object> CURRENT = new ConcurrentHashMap<>();

	public static Map<String, Object> current() {
		// The live shared map, not a copy; it rejects null keys and values.
		return CURRENT;
	}
}
