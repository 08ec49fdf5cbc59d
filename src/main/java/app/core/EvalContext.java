package app.core;

/**
 * The evaluation an expression function runs in; it makes the function's result Values under its
 * settings.
 */
public final class EvalContext {
    public final EvaluationContext configuration;

    public EvalContext(EvaluationContext configuration) {
        this.configuration = configuration;
    }

    public Value valueOf(double number) {
        // Numbers go through the configuration's settings when made into Values.
        return Value.fromObject(number, configuration);
    }

    public Value ofNumber(double number) {
        return valueOf(number);
    }

    public Value ofBoolean(boolean bool) {
        // Booleans are made without the configuration.
        return Value.ofBoolean(bool);
    }
}
