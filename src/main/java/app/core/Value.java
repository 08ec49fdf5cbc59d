package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Generated;
import lombok.Getter;

@EqualsAndHashCode
public final class Value implements Comparable<Value> {
    public static final Value NULL_VALUE = new Value(null, DataType.NULL);
    public static final Value FALSE_VALUE = new Value(Boolean.FALSE, DataType.BOOLEAN);
    @Getter
    private final Object value;
    @Getter
    private final DataType dataType;
    public static final Value TRUE_VALUE = new Value(Boolean.TRUE, DataType.BOOLEAN);

    private static final Map<String, Value> nullMap = null;
    private static final List<Value> nullList = null;
    private static final Boolean nullBoolean = null;

    public enum DataType {
        STRING,
        NUMBER,
        BOOLEAN,
        DATE_TIME,
        DURATION,
        ARRAY,
        STRUCTURE,
        EXPRESSION_NODE,
        NULL,
        BINARY;
    }

    private Value(Object value, DataType dataType) {
        this.dataType = dataType;
        this.value = value;
    }


    @Deprecated(forRemoval = true, since = "3.3.0")
    public Value(Object value, EvaluationContext context) {
        Value constructed = context.getConverter().convert(value, context);
        this.value = constructed.getValue();
        this.dataType = constructed.getDataType();
    }

    public boolean isArray() {
        return getDataType() == DataType.ARRAY;
    }

    public boolean isDateTime() {
        return getDataType() == DataType.DATE_TIME;
    }

    public boolean isBoolean() {
        return getDataType() == DataType.BOOLEAN;
    }

    public boolean isBinary() {
        return getDataType() == DataType.BINARY;
    }

    public boolean isStructure() {
        return getDataType() == DataType.STRUCTURE;
    }

    public boolean isString() {
        return getDataType() == DataType.STRING;
    }

    public boolean isDuration() {
        return getDataType() == DataType.DURATION;
    }

    public boolean isNumber() {
        return getDataType() == DataType.NUMBER;
    }

    public boolean isNull() {
        return getDataType() == DataType.NULL;
    }

    public boolean isExpressionNode() {
        return getDataType() == DataType.EXPRESSION_NODE;
    }

    public static Value ofStructure(Map<?, ?> map) {
        return new Value(map, DataType.STRUCTURE);
    }

    public static Value ofBoolean(Boolean booleanValue) {
        return booleanValue != null && booleanValue?TRUE_VALUE:FALSE_VALUE;
    }

    public static Value ofNumber(BigDecimal numberValue) {
        return new Value(numberValue, DataType.NUMBER);
    }

    public static Value ofDateTime(Instant dateTimeValue) {
        return new Value(dateTimeValue, DataType.DATE_TIME);
    }

    public static Value fromObject(Object listItem, EvaluationContext evaluationContext) {
        return evaluationContext.getConverter().convert(listItem, evaluationContext);
    }

    public static Value parseNumber(String bigDecimal, MathContext context) {
        // hexadecimal literal
        if (bigDecimal.startsWith("0x") || bigDecimal.startsWith("0X")) {
            BigInteger bigInteger = new BigInteger(bigDecimal.substring(2), 16);
            return Value.ofNumber(new BigDecimal(bigInteger,context));
        } else {
            return Value.ofNumber(new BigDecimal(bigDecimal,context));
        }
    }

    public static Value ofBinary(Object binary) {
        return new Value(binary, DataType.BINARY);
    }

    public static Value ofArray(List<?> listValue) {
        return new Value(listValue, DataType.ARRAY);
    }

    public static Value ofString(String stringValue) {
        return new Value(stringValue, DataType.STRING);
    }

    public static Value ofDuration(Duration durationValue) {
        return new Value(durationValue, DataType.DURATION);
    }

    public static Value ofExpression(ExpressionNode expressionNode) {
        return new Value(expressionNode, DataType.EXPRESSION_NODE);
    }

    @Deprecated(forRemoval = true, since = "3.3.0")
    public static Value empty() {
        return Value.NULL_VALUE;
    }

    public Duration asDuration() {
        try {
            return switch (getDataType()) {
                case STRING -> Duration.parse((String) getValue());
                case NUMBER -> Duration.ofMillis((((BigDecimal) getValue()).longValue()));
                case DURATION -> (Duration) getValue();
                default -> Duration.ZERO;
            };
        } catch(DateTimeException ex) {
            return Duration.ZERO;
        }
    }

    public Instant asInstant() {
        try {
            return switch (getDataType()) {
                case NUMBER -> Instant.ofEpochMilli(((BigDecimal) getValue()).longValue());
                case DATE_TIME -> (Instant) getValue();
                case STRING -> Instant.parse((String)getValue());
                default -> Instant.EPOCH;
            };
        }catch(DateTimeException ex) {
            return Instant.EPOCH;
        }
    }

    public Boolean asBoolean() {
        return switch (getDataType()) {
            case BOOLEAN -> (Boolean) getValue();
            case STRING -> Boolean.parseBoolean((String) getValue());
            case NUMBER -> asNumber().compareTo(BigDecimal.ZERO) != 0;
            case NULL -> nullBoolean;
            default -> Boolean.FALSE;
        };
    }

    public BigDecimal asNumber() {
        return switch (getDataType()) {
            case STRING -> Boolean.parseBoolean((String) getValue()) ? BigDecimal.ONE : BigDecimal.ZERO;
            case NUMBER -> (BigDecimal) getValue();
            case BOOLEAN -> Boolean.TRUE.equals(getValue()) ? BigDecimal.ONE : BigDecimal.ZERO;
            case NULL -> null;
            default -> BigDecimal.ZERO;
        };
    }

    public String asString() {
        if (getDataType() == DataType.NUMBER) {
            return ((BigDecimal) this.value).toPlainString();
        }
        if (getDataType() == DataType.NULL) {
            return null;
        }
        return this.value.toString();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Value> asMap() {
        if (isStructure())
            return (Map<String, Value>) getValue();
        if (isNull())
            return nullMap;
        return Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    public List<Value> asList() {
        if (isArray())
            return (List<Value>) getValue();
        if (isNull())
            return nullList;
        return Collections.emptyList();
    }

    public ExpressionNode asExpressionNode() {
        if (isExpressionNode())
            return (ExpressionNode) getValue();
        return null;
    }

    @Override
    public int compareTo(Value other) {
        return switch (getDataType()) {
            case NUMBER -> asNumber().compareTo(other.asNumber());
            case NULL -> throw new NullPointerException("Can not compare a null value");
            case DATE_TIME -> asInstant().compareTo(other.asInstant());
            case DURATION -> asDuration().compareTo(other.asDuration());
            case BOOLEAN -> asBoolean().compareTo(other.asBoolean());
            default -> asString().compareTo(other.asString());
        };
    }

    @Override
    @Generated
    public String toString() {
        return "EvaluationValue(value=" + getValue() + ", dataType=" + getDataType() + ")";
    }

}
