package app.core;

/** The value an option is set to. */
public final class OptionChoice {
    public final Object value;

    public OptionChoice(Object value) {
        this.value = value;
    }
}
