/*
 * Checks that the cotangent function reads its argument in degrees and returns a number, and that
 * an argument of zero is rejected.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.math.MathContext;

import org.junit.Test;

public class CotangentFunctionTest {
    private final EvalContext context = new EvalContext(new EvaluationContext(MathContext.DECIMAL64));

    @Test
    public void takesDegrees() {
        Value result = new CotangentFunction().invoke(context, new Scope(), Value.ofNumber(BigDecimal.valueOf(45)));
        assertEquals(Value.DataType.NUMBER, result.getDataType());
        // cot 45° is exactly 1, whereas reading 45 as radians would give about 0.62.
        assertEquals(1.0, result.asNumber().doubleValue(), 1e-12);
    }

    @Test
    public void refusesZero() {
        // cot 0 is cos 0 divided by sin 0, a division by zero, which surfaces as
        // ArithmeticException.
        assertThrows(ArithmeticException.class, () -> new CotangentFunction().invoke(context, new Scope(), Value.ofNumber(BigDecimal.ZERO)));
    }
}
