package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher model that keeps the list screens attached to it.
 */
public class DefaultLauncherModel implements LauncherModel {
    public final List<ScopedItemBase> items = new ArrayList<>();

    public void register(ScopedItemBase item) {
        // The same item can be added twice. unregister removes only the first match by equals.
        items.add(item);
    }

    public void unregister(ScopedItemBase item) {
        items.remove(item);
    }
}
