package app.core;

import java.util.Map;

/**
 * The values of a preferences file, as they were when it was loaded.
 */
public final class PrefsCache {
    /**
     * Stored as passed, without a copy; PrefsLoader always hands it a fresh map.
     */
    public final Map<String, ?> values;

    public PrefsCache(Map<String, ?> values) {
        this.values = values;
    }
}
