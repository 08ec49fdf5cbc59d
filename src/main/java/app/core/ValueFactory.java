package app.core;

/**
 * Makes the shared {@link Config}.
 */
public final class ValueFactory {
    /**
     * Each call makes a new Config.
     */
    public Object create() {
        return new Config();
    }
}
