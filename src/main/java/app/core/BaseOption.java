/*
 * Base for options that hold four unnamed ints, an enabled flag and an OptionChoice, all fixed
 * when the option is built.
 */
package app.core;

public abstract class BaseOption {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final boolean enabled;
    public final OptionChoice choice;

    public BaseOption(int first, int second, int third, int fourth, boolean enabled, OptionChoice choice) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.choice = choice;
    }
}
