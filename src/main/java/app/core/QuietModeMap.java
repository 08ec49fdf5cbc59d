/*
 * Records, for each user profile, whether quiet mode is enabled, and answers lookups by
 * UserHandle.
 */
package app.core;

import android.os.UserHandle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class QuietModeMap {
    public final Object quietModes;

    public QuietModeMap(ThemeProvider themeProvider) {
        ArrayList profiles = themeProvider.getUserProfiles();
        // With one profile or none, no map is built, so every lookup returns false.
        if (profiles.size() > 1) {
            int capacity = MapSizing.capacityFor(CollectionSizes.sizeOrDefault(profiles, 10));
            // Capacity is at least 16, whatever the sizing helper returns.
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object profile : profiles) {
                UserHandle profileObj = (UserHandle) profile;
                // Every profile maps to false when quiet mode is unsupported, without querying
                // UserManager.
                linkedHashMap.put(profileObj, FeatureFlags.supportsQuietMode ? themeProvider.userManager.isQuietModeEnabled(profileObj) : false);
            }
            this.quietModes = linkedHashMap;
        } else {
            this.quietModes = EmptyMapInstance.INSTANCE;
        }
    }

    public QuietModeMap() {
        this.quietModes = EmptyMapInstance.INSTANCE;
    }

    public boolean isQuiet(UserHandle userHandle) {
        Object quiet = ((Map) this.quietModes).get(userHandle);
        // Unknown profiles count as not quiet.
        if (quiet == null) {
            return Boolean.FALSE;
        }
        return (Boolean) quiet;
    }
}
