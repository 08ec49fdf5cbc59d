package app.core;

/**
 * Gives touched views their feedback.
 */
public interface TouchTargetHandler {
}
