package app.core;

/** Gives the options components are configured with. */
public final class OptionsProvider {
    private final Object options;

    public OptionsProvider(Object options) {
        this.options = options;
    }

    public Object getOptions() {
        return options;
    }
}
