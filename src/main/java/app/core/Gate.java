package app.core;

/** The lock a player event is published under. */
public final class Gate {
}
