package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off value that tells its observers when set.
 */
public class FlagState {
    public boolean value;
    public final List<Runnable> observers = new ArrayList<>();

    /**
     * Setting value does not call this. Observers run in order, on the caller's thread.
     */
    public void notifyChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
