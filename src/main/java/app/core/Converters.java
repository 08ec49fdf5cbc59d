package app.core;

/** The converters tried first. */
public final class Converters {
    /**
     * One shared instance for every caller, built when the class loads.
     */
    public static final ContentConverter PRIMARY = new ConstantHolder(0);

    private Converters() {
    }
}
