package app.core;

/**
 * How urgently an event is sent.
 */
public enum EventPriority {
    /**
     * Ordinals do not rank urgency: DEFAULT is 0, VERY_LOW 1, HIGHEST 2.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
