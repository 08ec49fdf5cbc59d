/*
 * Checks that the atan2 function takes y first and x second and returns its angle in radians,
 * evaluated under a DECIMAL64 math context.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.MathContext;

import org.junit.Test;

public class Atan2FunctionTest {
    private final EvalContext context = new EvalContext(new EvaluationContext(MathContext.DECIMAL64));

    @Test
    public void givesTheAngleOfYOverXInRadians() {
        Value result = new Atan2Function().invoke(context, new Scope(), Value.ofNumber(BigDecimal.ONE), Value.ofNumber(BigDecimal.valueOf(-1)));
        // With y = 1 and x = -1 the point lies in the second quadrant, so the angle is 3π/4, about
        // 2.356, rather than the -π/4 a plain arctangent of y/x would give.
        assertEquals(3 * Math.PI / 4, result.asNumber().doubleValue(), 1e-12);
    }
}
