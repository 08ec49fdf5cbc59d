package app.core;

/** Hears that a location lookup failed. */
public interface FailureListener {
    /**
     * Takes the exception that made the lookup fail.
     */
    void onLocationError(Exception error);
}
