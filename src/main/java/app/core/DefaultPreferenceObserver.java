package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Keeps the list screens that follow the settings while they are attached.
 */
public class DefaultPreferenceObserver implements PreferenceObserver {
    /**
     * A linked set holds each object once, in the order it was added.
     */
    public final Collection<Object> taskQueue = new LinkedHashSet<>();
}
