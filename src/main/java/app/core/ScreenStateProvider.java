package app.core;

/**
 * Supplies the state of the screen a request is made for; made with names (of), it is the list of
 * keys a JsonReader picks from.
 */
public class ScreenStateProvider {
    public final String[] names;

    public ScreenStateProvider(String... names) {
        // The array is held as given, so a caller's later changes to it show here.
        this.names = names;
    }

    public static ScreenStateProvider of(String... names) {
        return new ScreenStateProvider(names);
    }
}
