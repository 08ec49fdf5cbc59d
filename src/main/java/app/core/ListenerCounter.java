package app.core;

/** Counts the users listening through one widget host, so it stops only when the last one goes. */
public final class ListenerCounter {
    public int count;
}
