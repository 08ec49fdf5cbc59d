package app.core;

/** Outcomes of billing requests. */
public enum BillingOutcome {
    /**
     * The only constant, so no success can be expressed through this enum.
     */
    FAILURE
}
