/*
 * Checks what invokeOperation returns for each code on the registered default ShortcutMessage.
 * Code 1 gives byte 1, code 3 gives schema info tied to the default with ValueVerifier.DEFAULT in
 * slot 2, and code 4 gives a new message. Code 5 gives a builder over the default, code 6 the
 * default itself, and code 7 null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShortcutMessageTest {
    @Test
    public void answersItsOperationsAndRegistersItsDefault() {
        ShortcutMessage defaults = LiteMessage.defaultInstanceOf(ShortcutMessage.class);
        assertEquals((byte) 1, defaults.invokeOperation(1));
        MessageSchemaInfo info = (MessageSchemaInfo) defaults.invokeOperation(3);
        assertSame(defaults, info.defaultInstance);
        assertSame(ValueVerifier.DEFAULT, info.objects[2]);
        Object created = defaults.invokeOperation(4);
        assertTrue(created instanceof ShortcutMessage);
        assertNotSame(defaults, created);
        assertSame(defaults, ((LiteMessageBuilder) defaults.invokeOperation(5)).defaultInstance);
        assertSame(defaults, defaults.invokeOperation(6));
        assertNull(defaults.invokeOperation(7));
    }
}
