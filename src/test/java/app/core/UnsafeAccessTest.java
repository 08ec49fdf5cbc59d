/*
 * Checks that UnsafeAccess forwards int and long field writes and reads to sun.misc.Unsafe, at
 * offsets taken from objectFieldOffset. The anonymous subclass supplies bodies for the boolean,
 * double, float and byte members, which this test never calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;
import sun.misc.Unsafe;

public class UnsafeAccessTest {
    static final class Cell {
        int count;
        long total;
    }

    @Test
    public void wrapsIntAndLongAccess() throws Exception {
        // theUnsafe is read reflectively, because Unsafe.getUnsafe refuses application callers.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        UnsafeAccess access = new UnsafeAccess(unsafe) {
            public boolean getBoolean(long o, Object t) { return false; }
            public double getDouble(long o, Object t) { return 0; }
            public float getFloat(long o, Object t) { return 0; }
            public void putByte(Object t, long o, byte v) { }
            public void putDouble(Object t, long o, double v) { }
            public void putFloat(Object t, long o, float v) { }
            public void putBoolean(Object t, long o, boolean v) { }
        };
        Cell cell = new Cell();
        long countOffset = unsafe.objectFieldOffset(Cell.class.getDeclaredField("count"));
        long totalOffset = unsafe.objectFieldOffset(Cell.class.getDeclaredField("total"));
        // Writers take the target first and then the offset, while the readers below take the
        // offset first.
        access.putInt(cell, countOffset, 7);
        // 1L << 33 does not fit in an int, so a long written through an int path would not read
        // back equal.
        access.putLong(cell, totalOffset, 1L << 33);
        // Reading the field directly shows the write landed in the object itself.
        assertEquals(7, cell.count);
        assertEquals(7, access.getInt(countOffset, cell));
        assertEquals(1L << 33, access.getLong(totalOffset, cell));
    }
}
