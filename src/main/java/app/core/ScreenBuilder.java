package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the items of one settings screen, in order, and builds it. A child builder's screen is
 * added to its parent by the caller.
 */
public class ScreenBuilder {
    /**
     * Null for the top screen. build() does not attach the result to the parent.
     */
    public final ScreenBuilder parent;
    public final PreferenceHost host;
    public int title;
    public boolean expandable;
    public String key;
    private final List<SettingsItem> items = new ArrayList<>();

    public ScreenBuilder(ScreenBuilder parent, PreferenceHost host) {
        this.parent = parent;
        this.host = host;
    }

    public void addEntry(LicenseEntry entry) {
        items.add(entry);
    }

    public void addItem(SettingsItem item) {
        items.add(item);
    }

    public PreferenceScreenItem build() {
        // Copies the items so later adds to this builder leave a built screen unchanged.
        return new PreferenceScreenItem(key, title, expandable, new ArrayList<>(items));
    }
}
