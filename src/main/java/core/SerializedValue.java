package core;

/**
 * A value that is persisted through a stored id instead of its name or position.
 */
public interface SerializedValue {
    /**
     * The stored id must stay stable, or saved values no longer map back.
     */
    Object getSerialized();
}
