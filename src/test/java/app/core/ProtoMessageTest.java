/*
 * Checks what a ProtoMessage default instance answers to each operation code: a byte 1, a
 * MessageInfo holding the default itself, a new distinct message, a MessageBuilder bound to the
 * default, the default itself, and a parser. The default is looked up through
 * LiteMessage.defaultInstanceOf, so it must already be registered when the test runs.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessageTest {
    @Test
    public void answersItsOperationsAndRegistersItsDefault() {
        ProtoMessage defaults = LiteMessage.defaultInstanceOf(ProtoMessage.class);
        assertEquals((byte) 1, defaults.invokeOperation(1));
        assertSame(defaults, ((MessageInfo) defaults.invokeOperation(3)).defaultInstance);
        Object created = defaults.invokeOperation(4);
        assertTrue(created instanceof ProtoMessage);
        assertNotSame(defaults, created);
        MessageBuilder builder = (MessageBuilder) defaults.invokeOperation(5);
        assertSame(defaults, builder.defaultInstance);
        assertSame(defaults, defaults.invokeOperation(6));
        Parser parser = (Parser) defaults.invokeOperation(7);
        // invokeOperation and dispatch hand out the same parser object for code 7.
        assertSame(parser, defaults.dispatch(7));
    }
}
