// Stand-in for Firebase Remote Config: no server, so each value is its default, and a key without one has none.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private final Map<String, Object> defaults = new HashMap<>();

    public void setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
    }

    /** The default set for the key, or null when it has none. */
    public Object getValue(String key) {
        // Firebase answers a static value instead.
        return defaults.get(key);
    }
}
