package app.core;

import java.math.MathContext;

/**
 * Settings of an expression evaluation: the math context numbers are rounded to and the converter
 * that turns plain objects into Values.
 */
public final class EvaluationContext {
    private final MathContext mathContext;
    /**
     * One converter is made per context, so getConverter always returns the same one.
     */
    private final ValueConverter converter = new ValueConverter();

    public EvaluationContext(MathContext mathContext) {
        // Stored as given; a null math context is not refused here.
        this.mathContext = mathContext;
    }

    public MathContext getMathContext() {
        return mathContext;
    }

    public ValueConverter getConverter() {
        return converter;
    }
}
