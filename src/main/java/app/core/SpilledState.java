package app.core;

/**
 * Locals of a resumable call kept across its suspension.
 */
public final class SpilledState {
}
