/*
 * Holds one value in a final field; the value may be null.
 */
package app.core;

public final class FirstItem {
    public final Object value;

    public FirstItem(Object value) {
        this.value = value;
    }
}
