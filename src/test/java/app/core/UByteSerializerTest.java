/*
 * Checks that UByteSerializer writes an UnsignedByte as a bare JSON number read as unsigned and
 * reads it back.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import org.junit.Test;

public class UByteSerializerTest {
    @Test
    public void unsignedByteIsOneInlineByte() {
        // The signed byte -1 has all bits set, which is 255 when read unsigned.
        assertEquals("255", Json.Default.encodeToString(UByteSerializer.INSTANCE, new UnsignedByte((byte) -1)));
        UnsignedByte read = (UnsignedByte) Json.Default.decodeFromString(UByteSerializer.INSTANCE, "255");
        assertEquals((byte) -1, read.data);
        assertEquals("255", read.toString());
        assertEquals(new UnsignedByte((byte) 7), Json.Default.decodeFromString(UByteSerializer.INSTANCE, "7"));
    }
}
