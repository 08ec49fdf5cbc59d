package app.core;

/**
 * Sets an on/off flag; returns whether it was taken.
 */
public interface FlagHandler {
    /**
     * false means the value was not taken, so the flag may be unchanged.
     */
    boolean setFlag(boolean value);
}
