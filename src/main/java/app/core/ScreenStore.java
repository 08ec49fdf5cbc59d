/*
 * Keeps permission-requester screens in a HashMap keyed by their id.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens shown, by id.
 */
public class ScreenStore {
    private final Map<String, PermissionRequester> screens = new HashMap<>();

    public void add(String id, PermissionRequester screen) {
        // Adding an id that is already present replaces its screen.
        screens.put(id, screen);
    }

    public PermissionRequester findById(String id) {
        // An unknown id gives null.
        return screens.get(id);
    }
}
