package app.core;

/**
 * Locals of a suspending task kept across its suspension.
 */
public final class CapturedState {
}
