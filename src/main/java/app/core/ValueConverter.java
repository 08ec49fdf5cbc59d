/*
 * Maps a Java object to an expression Value by testing its type in a fixed order and returning the
 * first match. Every number becomes a BigDecimal under the context's MathContext. Null maps to the
 * null value, an existing Value passes through unchanged, and any object no branch recognises is
 * wrapped as binary.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;

/** Turns plain Java objects into expression Values. */
public final class ValueConverter {
    public Value convert(Object object, EvaluationContext context) {
        if (object == null) {
            return Value.NULL_VALUE;
        }
        if (object instanceof Value) {
            return (Value) object;
        }
        if (object instanceof BigDecimal) {
            return Value.ofNumber(((BigDecimal) object).round(context.getMathContext()));
        }
        if (object instanceof BigInteger) {
            return Value.ofNumber(new BigDecimal((BigInteger) object, context.getMathContext()));
        }
        // Goes through toString so that a float keeps its short decimal form, for example 0.1
        // stays 0.1 rather than the long binary expansion that new BigDecimal(double) would give.
        if (object instanceof Double || object instanceof Float) {
            return Value.ofNumber(new BigDecimal(object.toString(), context.getMathContext()));
        }
        if (object instanceof Number) {
            // Any other Number is read with longValue, so a fractional Number that the branches
            // above do not catch loses its fraction.
            return Value.ofNumber(new BigDecimal(((Number) object).longValue(), context.getMathContext()));
        }
        if (object instanceof Boolean) {
            return Value.ofBoolean((Boolean) object);
        }
        if (object instanceof CharSequence || object instanceof Character) {
            return Value.ofString(object.toString());
        }
        if (object instanceof Instant) {
            return Value.ofDateTime((Instant) object);
        }
        if (object instanceof Duration) {
            return Value.ofDuration((Duration) object);
        }
        if (object instanceof List) {
            return Value.ofArray((List<?>) object);
        }
        if (object instanceof Map) {
            return Value.ofStructure((Map<?, ?>) object);
        }
        if (object instanceof ExpressionNode) {
            return Value.ofExpression((ExpressionNode) object);
        }
        return Value.ofBinary(object);
    }
}
