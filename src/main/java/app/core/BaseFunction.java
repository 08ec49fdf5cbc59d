package app.core;

/** Base of the infix operators of expressions; the operator's binding strength is its {@link Precedence}. */
public abstract class BaseFunction {

    /**
     * Gets the operand values in args, along with the evaluation context and scope.
     */
    public abstract Value evaluate(EvalContext context, Scope scope, Value... args);
}
