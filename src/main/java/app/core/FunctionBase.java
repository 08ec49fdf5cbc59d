package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects written in Java: a Kotlin lambda of the given arity.
 */
public abstract class FunctionBase extends Lambda<Object> {
    /**
     * Arity is the number of parameters invoke takes, as Kotlin reports it.
     */
    public FunctionBase(int arity) {
        super(arity);
    }
}
