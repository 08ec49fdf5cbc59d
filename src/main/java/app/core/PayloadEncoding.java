package app.core;

/**
 * The encoding of an event's payload, by name.
 */
public final class PayloadEncoding {
    /**
     * Held as given; nothing here checks the name.
     */
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
