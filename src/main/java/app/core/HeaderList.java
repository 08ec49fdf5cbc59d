package app.core;

/** Built HTTP headers: names and values alternately. */
public final class HeaderList {
    /**
     * Even indexes hold names; each odd index holds the value of the name before it.
     */
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
