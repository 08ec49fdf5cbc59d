package app.core;

/** What a listener does with an analytics event, by kind. */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        // kind is stored as given; no range is checked here.
        this.kind = kind;
    }
}
