package app.core;

/**
 * A buffer that holds up to its capacity.
 */
public class CapacityBuffer {
    /**
     * Fixed at construction; the buffer never holds more than this.
     */
    public final int capacity;

    public CapacityBuffer(int capacity) {
        this.capacity = capacity;
    }
}
