package app.core;

/**
 * Kinds of user profiles apart from the main one.
 */
public enum ProfileType {
    /**
     * Adding a constant here shifts the ordinals of those after it.
     */
    WORK,
    PRIVATE_SPACE
}
