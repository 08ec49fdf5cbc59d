package app.core;

import androidx.lifecycle.LiveData;

/** The launcher's model of what the home screen shows. */
public interface LauncherModel {
    /** The model's state, for observers; a model that is not observed has none. */
    default LiveData<Object> getState() {
        // Callers must handle null.
        return null;
    }

    /** Runs a command on the model. */
    default void execute(Object command) {
        ((Runnable) command).run();
    }
}
