package app.core;

import java.math.BigDecimal;

/**
 * Base of the expression functions. The evaluator calls {@link #invoke}, which checks the arguments
 * against the parameters the function declares and then runs {@link #evaluate}; a function
 * overrides either evaluate or call.
 */
public abstract class ScriptFunction {

    public final Value invoke(EvalContext context, Scope scope, Value... args) {
        // Parameters come from at most one class-level Arg annotation, so only that one gets the
        // non-zero check.
        Arg[] params = getClass().isAnnotationPresent(Arg.class)
                ? new Arg[] {getClass().getAnnotation(Arg.class)} : new Arg[0];
        FunctionParams named = getClass().getAnnotation(FunctionParams.class);
        // FunctionParams, when present, sets the arity instead of the Arg count: three names mean
        // exactly three arguments.
        int count = named != null ? named.value().length : params.length;
        if (args.length != count) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " takes " + count + " arguments, got " + args.length);
        }
        for (int i = 0; i < params.length; i++) {
            // compareTo treats 0.00 as zero, though BigDecimal.equals would not; non-number
            // arguments skip the check.
            if (params[i].nonZero() && args[i].isNumber() && args[i].asNumber().compareTo(BigDecimal.ZERO) == 0) {
                throw new ArithmeticException("Parameter '" + params[i].name() + "' must not be zero");
            }
        }
        return evaluate(context, scope, args);
    }

    public Value evaluate(EvalContext context, Scope scope, Value... args) {
        // Passes through to call, so a subclass overriding neither fails at its first invocation.
        return call(context, scope, args);
    }

    public Value call(EvalContext context, Scope scope, Value... args) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " overrides neither evaluate nor call");
    }
}
