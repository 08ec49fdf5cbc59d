package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Runs load events and keeps the completed loads and the errors they reported. */
public final class LoadEventDispatcher {
    public final List<MediaLoadInfo> completed = new ArrayList<>();
    public final List<IOException> errors = new ArrayList<>();

    /**
     * Runs the event at once on the calling thread; nothing is queued or posted elsewhere.
     */
    public void dispatch(Runnable event) {
        event.run();
    }
}
