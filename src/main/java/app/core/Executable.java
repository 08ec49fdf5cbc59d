package app.core;

/** Work that can be run. */
public interface Executable {
    /**
     * Returns nothing and declares no checked exceptions, so failures must be unchecked.
     */
    void execute();
}
