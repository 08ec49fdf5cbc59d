package app.core;

/**
 * A value that can be read and replaced.
 */
public class StateValue {
    /**
     * Null until first set; reads and writes take no lock.
     */
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
