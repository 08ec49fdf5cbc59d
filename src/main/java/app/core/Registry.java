package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named entries of one registry.
 */
public final class Registry {
	/**
	 * A concurrent map lets entries be added and read from several threads; null keys and values
	 * are rejected.
	 */
	public final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();
}
