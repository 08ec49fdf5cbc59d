package dralalio.launcher.weather.location;

/** No location could be had for the weather. */
public final class NoLocationException extends Exception {
    public NoLocationException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Bit 1 of the mask leaves the message out. */
    public NoLocationException(String message, Throwable cause, int mask) {
        // Only bit 1 of the mask is read. Mask 3 drops the message and mask 2 keeps it.
        this((mask & 1) != 0 ? null : message, cause);
    }
}
