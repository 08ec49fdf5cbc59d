package app.core;

/** Hash map capacities that hold a number of entries without growing. */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacity(int expectedSize) {
        // Small sizes get one spare slot: 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // 10 gives (int) (13.33 + 1) = 14, so 10 entries stay under the 0.75 load factor; at 2^30
        // or more it returns Integer.MAX_VALUE.
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return capacity(expectedSize);
    }
}
