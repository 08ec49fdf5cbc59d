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
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        UnsafeAccess access = new UnsafeAccess(unsafe) {
            public boolean getBoolean(long offset, Object target) { return false; }
            public double getDouble(long offset, Object target) { return 0; }
            public float getFloat(long offset, Object target) { return 0; }
            public void putByte(Object target, long offset, byte value) { }
            public void putDouble(Object target, long offset, double value) { }
            public void putFloat(Object target, long offset, float value) { }
            public void putBoolean(Object target, long offset, boolean value) { }
        };
        Cell cell = new Cell();
        long countOffset = unsafe.objectFieldOffset(Cell.class.getDeclaredField("count"));
        long totalOffset = unsafe.objectFieldOffset(Cell.class.getDeclaredField("total"));
        access.putInt(cell, countOffset, 7);
        access.putLong(cell, totalOffset, 1L << 33);
        assertEquals(7, cell.count);
        assertEquals(7, access.getInt(countOffset, cell));
        assertEquals(1L << 33, access.getLong(totalOffset, cell));
    }
}
