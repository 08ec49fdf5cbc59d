/*
 * An empty, unmodifiable map of base defaults keyed by string.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class Defaults {
	public static final Map<String, Object> BASE = Collections.emptyMap();
}
