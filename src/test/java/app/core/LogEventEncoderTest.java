/*
 * Checks that LogEventEncoder writes a LogSourceEvent as two fields: logSource with proto tag 1,
 * then logEventDropped with tag 2. A stub EncoderContext records each add call.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LogEventEncoderTest {
    @Test
    public void writesTheTwoFieldsWithTagsOneAndTwo() throws Exception {
        List<String> written = new ArrayList<>();
        EncoderContext context = new EncoderContext() {
            @Override
            public EncoderContext add(FieldKey key, Object value) {
                // Records each field as name#tag=value, with the tag read from the key's
                // ProtoField property.
                written.add(key.name + "#" + ((ProtoField) key.properties.get(ProtoField.class)).tag() + "=" + value);
                return this;
            }
        };
        LogEventEncoder.INSTANCE.encode(new LogSourceEvent("crash", List.of(3L)), context);
        assertEquals(List.of("logSource#1=crash", "logEventDropped#2=[3]"), written);
    }
}
