package app.core;

/**
 * Puts a changed configuration into effect.
 */
public interface ConfigApplier {
    /**
     * Takes the changed configuration untyped, as an Object.
     */
    void apply(Object config);
}
