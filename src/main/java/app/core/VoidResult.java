package app.core;

import kotlin.Unit;

/**
 * What a function that gives nothing returns: Kotlin's Unit.
 */
public final class VoidResult {
    /**
     * The one Unit value, for Java callers.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
