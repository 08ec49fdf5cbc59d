/*
 * Checks that FieldSetter writes straight into a mutable RecordData. Once the record is made
 * immutable, the next write goes to a copy that becomes the setter's target and keeps the fields
 * set earlier.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FieldSetterTest {
    @Test
    public void writesOnlyAMutableRecord() {
        RecordData record = new RecordData();
        FieldSetter setter = new FieldSetter(record);
        setter.setText("t");
        setter.setDuration(5);
        assertSame(record, setter.target);
        assertEquals("t", record.text);
        // After this, setLabel must leave the frozen record unchanged and move the setter onto a
        // new copy.
        record.makeImmutable();
        setter.setLabel("l");
        assertEquals("", record.label);
        RecordData copy = (RecordData) setter.target;
        assertNotSame(record, copy);
        assertEquals("l", copy.label);
        assertEquals("t", copy.text);
        assertEquals(5, copy.duration);
    }
}
