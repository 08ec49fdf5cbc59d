package app.core;

import java.util.List;

/** The events of one log source that were dropped. */
public final class LogSourceEvent {
    public final String logSource;
    public final List logEventDropped;

    /**
     * The list is kept as given, not copied, so later changes to it show here.
     */
    public LogSourceEvent(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
