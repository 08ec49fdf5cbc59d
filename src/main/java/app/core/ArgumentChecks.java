/*
 * Throws an IllegalArgumentException, with no message, whenever the condition is false.
 */
package app.core;

/**
 * Argument checks.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void check(boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException();
        }
    }
}
