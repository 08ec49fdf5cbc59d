package dralalio.launcher.util.exception;

/** An entity that cannot be stored as it is. */
public class EntityException extends RuntimeException {
    /**
     * Unchecked; the cause is kept for the underlying failure.
     */
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
