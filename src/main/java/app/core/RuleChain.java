package app.core;

/** Format rules applied in order, with room for the given number. */
public final class RuleChain {
    public final int capacity;
    /**
     * Starts empty, never null; capacity only records the room asked for.
     */
    public FormatRule[] rules = new FormatRule[0];

    public RuleChain(int capacity) {
        this.capacity = capacity;
    }
}
