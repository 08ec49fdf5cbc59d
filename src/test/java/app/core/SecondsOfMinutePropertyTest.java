/*
 * Checks that SecondsOfMinuteProperty reads null from fresh TimeFields and writes through to
 * getSecondsOfMinute, and that InformationStringProperty returns the provider's string.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SecondsOfMinutePropertyTest {
    @Test
    public void readsAndWritesThroughTheAccessors() {
        TimeFields fields = new TimeFields();
        assertNull(SecondsOfMinuteProperty.INSTANCE.get(fields));
        SecondsOfMinuteProperty.INSTANCE.set(fields, 42);
        assertEquals(Integer.valueOf(42), fields.getSecondsOfMinute());
        assertEquals(42, SecondsOfMinuteProperty.INSTANCE.get(fields));
        assertEquals("tip", InformationStringProperty.INSTANCE.get(new InformationProvider("tip")));
    }
}
