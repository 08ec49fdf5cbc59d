/*
 * Immutable value that pairs a count with an enabled flag, with equality and hashing based on
 * both.
 */
package app.core;

public final class CountedFlag {
    public final int count;
    public final boolean enabled;

    /**
     * Shared instance with count 0 and the flag off.
     */
    public static final CountedFlag DEFAULT = new CountedFlag(0, false);

    public CountedFlag(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class clazz = other.getClass();
                // Compares exact classes rather than using instanceof, so only another CountedFlag
                // can match.
                if (CountedFlag.class == clazz) {
                    CountedFlag that = (CountedFlag) other;
                    return count == that.count && enabled == that.enabled;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Shifts count left one bit and puts the flag in the low bit; for example, count 3 with
        // the flag on gives 7.
        return (count << 1) + (enabled ? 1 : 0);
    }
}
