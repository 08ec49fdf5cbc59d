package app.core;

/**
 * A boxed outcome of a suspending call whose declared result is itself a result value.
 */
public class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal by contained value, so two boxes of null are equal.
        return other instanceof ResultBox && java.util.Objects.equals(value, ((ResultBox) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "ResultBox(" + value + ")";
    }
}
