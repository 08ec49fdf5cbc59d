/*
 * Holds one value, set once when the object is built.
 */
package app.core;

public final class SecondItem {
    public final Object value;

    public SecondItem(Object value) {
        this.value = value;
    }
}
