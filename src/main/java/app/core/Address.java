package app.core;

/** Where connections for a call go. */
public final class Address {
    /**
     * Final, so one Address always points at the same URL.
     */
    public final Url url;

    public Address(Url url) {
        this.url = url;
    }
}
