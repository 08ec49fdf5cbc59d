package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * One ring of a {@link LockFreeQueue}. The head and tail indices, and the frozen and closed
 * flags, are packed into one state word: head in bits 0-29, tail in bits 30-59. A full ring
 * freezes, and {@link #next} then holds its elements in a ring twice as large.
 */
public final class Segment {
    public static final int ADD_SUCCESS = 0;
    public static final int ADD_FROZEN = 1;
    public static final int ADD_CLOSED = 2;
    public static final Object REMOVED = new Object();
    public static final AtomicLongFieldUpdater<Segment> stateUpdater =
            AtomicLongFieldUpdater.newUpdater(Segment.class, "state");

    /**
     * Each index has 30 bits and wraps modulo 2^30, so index differences are masked as well.
     */
    static final long INDEX_MASK = 0x3fffffffL;
    static final int TAIL_SHIFT = 30;
    static final long FROZEN = 1L << 60;
    static final long CLOSED = 1L << 61;

    public final int capacity;
    public final boolean singleConsumer;
    private final Object[] items;
    private volatile long state;
    private Segment next;

    public Segment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.items = new Object[capacity];
    }

    /**
     * Every state change happens under this ring's lock, so the check and the update of the state
     * word never interleave.
     */
    public synchronized int tryAdd(Object element) {
        long s = state;
        if ((s & CLOSED) != 0) {
            return ADD_CLOSED;
        }
        if ((s & FROZEN) != 0) {
            return ADD_FROZEN;
        }
        int head = (int) (s & INDEX_MASK);
        int tail = (int) ((s >> TAIL_SHIFT) & INDEX_MASK);
        // The masked difference stays right across wrap: head 2^30-1 and tail 1 give a size of 2.
        if (((tail - head) & INDEX_MASK) == capacity) {
            stateUpdater.set(this, s | FROZEN);
            return ADD_FROZEN;
        }
        // Masking by capacity-1 needs capacity to be a power of two: capacity 8 and tail 13 give
        // slot 5.
        items[tail & (capacity - 1)] = element;
        // Clears the tail bits and writes tail+1, leaving the head and the flags unchanged.
        stateUpdater.set(this, (s & ~(INDEX_MASK << TAIL_SHIFT)) | (((tail + 1) & INDEX_MASK) << TAIL_SHIFT));
        return ADD_SUCCESS;
    }

    /** The first element, null when empty, or {@link #REMOVED} when the ring is frozen. */
    public synchronized Object removeFirstOrNull() {
        long s = state;
        // A frozen ring hands out nothing; its elements are reached through next().
        if ((s & FROZEN) != 0) {
            return REMOVED;
        }
        int head = (int) (s & INDEX_MASK);
        int tail = (int) ((s >> TAIL_SHIFT) & INDEX_MASK);
        if (head == tail) {
            return null;
        }
        int slot = head & (capacity - 1);
        Object element = items[slot];
        // Cleared so the ring keeps no reference to a removed element.
        items[slot] = null;
        stateUpdater.set(this, (s & ~INDEX_MASK) | ((head + 1) & INDEX_MASK));
        return element;
    }

    /** Closes the ring to adds; false when it is frozen, so the next ring must be closed. */
    public synchronized boolean close() {
        long s = state;
        if ((s & CLOSED) != 0) {
            return true;
        }
        if ((s & FROZEN) != 0) {
            return false;
        }
        stateUpdater.set(this, s | CLOSED);
        return true;
    }

    /** Freezes this ring and returns the ring that holds its elements from now on. */
    public synchronized Segment next() {
        // Freezing first stops adds and removes on this ring before its elements are copied.
        long s = state | FROZEN;
        stateUpdater.set(this, s);
        if (next == null) {
            // Built once; later calls return the same ring. Copying head to tail keeps FIFO order.
            // Twice the capacity always fits, and it stays a power of two.
            Segment larger = new Segment(capacity * 2, singleConsumer);
            int head = (int) (s & INDEX_MASK);
            int tail = (int) ((s >> TAIL_SHIFT) & INDEX_MASK);
            // The index wraps at 2^30, so a head numerically above tail still reaches it.
            for (int i = head; i != tail; i = (i + 1) & (int) INDEX_MASK) {
                larger.tryAdd(items[i & (capacity - 1)]);
            }
            next = larger;
        }
        return next;
    }
}
