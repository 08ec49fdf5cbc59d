/*
 * Shares one immutable empty map, and the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/** The shared empty map. */
public final class EmptyMapInstance {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapInstance() {
    }
}
