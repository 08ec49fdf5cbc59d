/*
 * Checks that GreaterThanFunction is a strict comparison. It is true for 2.5 against 2 and false
 * for numerically equal decimals with different scales. It also compares strings, where "b" is
 * greater than "a".
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.MathContext;

import org.junit.Test;

public class GreaterThanFunctionTest {
    private final EvalContext context = new EvalContext(new EvaluationContext(MathContext.DECIMAL64));
    private final BaseFunction greaterThan = new GreaterThanFunction();

    private boolean compare(Value left, Value right) {
        return greaterThan.evaluate(context, new Scope(), left, right).asBoolean();
    }

    @Test
    public void isStrict() {
        assertEquals(true, compare(Value.ofNumber(new BigDecimal("2.5")), Value.ofNumber(new BigDecimal("2"))));
        // 2.0 and 2 differ in BigDecimal scale but not in value, so only a value comparison gives
        // false here.
        assertEquals(false, compare(Value.ofNumber(new BigDecimal("2.0")), Value.ofNumber(new BigDecimal("2"))));
        assertEquals(true, compare(Value.ofString("b"), Value.ofString("a")));
    }
}
