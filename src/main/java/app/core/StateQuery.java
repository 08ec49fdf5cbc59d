package app.core;

/**
 * Says whether something is active.
 */
public interface StateQuery {
    /**
     * Asked afresh on each call; nothing here keeps the answer.
     */
    boolean isActive();
}
