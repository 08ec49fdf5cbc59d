package app.core;

/**
 * Owns a flag state.
 */
public class FlagOwner {
    /**
     * Made with the owner and never replaced; starts false with no observers.
     */
    public final FlagState flagState = new FlagState();
}
