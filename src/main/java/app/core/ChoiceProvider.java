package app.core;

/**
 * A choice that can be selected.
 */
public interface ChoiceProvider {
    /**
     * Takes no arguments, so the choice alone decides what selecting it does.
     */
    void select();
}
