package app.core;

/** Something delivered to a target. */
public final class Delivery {
    public final Object value;

    public Delivery(Object value) {
        this.value = value;
    }
}
