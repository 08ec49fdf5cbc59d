package app.core;

import java.util.Map;

/**
 * The settings an Entry starts with.
 */
public final class EntryValue {
	public final Map<String, Object> settings;

	/**
	 * The map is kept as passed, not copied, so later changes to it show here.
	 */
	public EntryValue(Map<String, Object> settings) {
		this.settings = settings;
	}
}
