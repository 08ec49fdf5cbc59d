/*
 * Builds an EntryValue over a read-only view of the settings, so later edits to the given map
 * still show through.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EntryValues {
	public static EntryValue from(Map<String, Object> settings) {
		return new EntryValue(Collections.unmodifiableMap(settings));
	}
}
