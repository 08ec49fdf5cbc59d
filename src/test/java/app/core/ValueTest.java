/*
 * Checks that a Value built from a double under DECIMAL64 equals one built from the matching
 * BigDecimal, and that "0x1F" parses to 31.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.MathContext;

import org.junit.Test;

public class ValueTest {
    @Test
    public void convertsObjectsAndParsesHex() {
        assertEquals(Value.ofNumber(new BigDecimal("0.5")), new Value(0.5, new EvaluationContext(MathContext.DECIMAL64)));
        assertEquals(new BigDecimal(31), Value.parseNumber("0x1F", MathContext.DECIMAL64).asNumber());
    }
}
