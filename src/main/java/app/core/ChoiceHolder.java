package app.core;

/**
 * Holds the choice a selector selects.
 */
public final class ChoiceHolder {
    /**
     * Final, so a holder keeps the same choice for its whole life.
     */
    public final ChoiceProvider choice;

    public ChoiceHolder(ChoiceProvider choice) {
        this.choice = choice;
    }
}
