/*
 * Builds an int table once at class load, sized like ErrorToaster.values(8) and filled with 1
 * through 8.
 */
package app.core;

public abstract class IndexTable {
    public static final int[] table;

    static {
        int[] segments = ErrorToaster.values(8);
        int[] arr = new int[segments.length];
        // Needs at least eight entries, or class initialization throws
        // ArrayIndexOutOfBoundsException; any further slots stay 0.
        arr[0] = 1;
        arr[1] = 2;
        arr[6] = 3;
        arr[2] = 4;
        arr[3] = 5;
        arr[4] = 6;
        arr[5] = 7;
        arr[7] = 8;
        table = arr;
    }
}
