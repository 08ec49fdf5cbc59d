/*
 * Sends one request of each kind through a sender onto a channel, then takes them back off the
 * channel and checks each body. All six are sent before any is received, so the checks also show
 * that send order is kept.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.List;

import org.junit.Test;

public class ChannelSenderTest {
    @Test
    public void sendsEachRequestDownItsChannelInOrder() throws InterruptedException {
        Channel channel = new Channel(8);
        ChannelSender sender = new ChannelSender(channel);
        Value one = Value.ofString("1");
        sender.startDefault();
        sender.sendText("hi");
        sender.sendNamed("n", one);
        sender.sendAll(new Value[] {one}, Value.TRUE_VALUE);
        sender.sendSignal();
        sender.sendSecondary();

        assertTrue(body(channel) instanceof EmptyBody);
        assertEquals("hi", body(channel));
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("n", one), body(channel));
        assertEquals(List.of(one, Value.TRUE_VALUE), body(channel));
        // The signal request carries the number 2 as its body.
        assertEquals(2, body(channel));
        assertTrue(body(channel) instanceof SecondaryBody);
        assertEquals(sender.channel(), channel);
    }

    /**
     * Casts each received request to a simple request to read its body, so a request of any other
     * type fails the test with a ClassCastException.
     */
    private static Object body(Channel channel) throws InterruptedException {
        return ((SimpleRequest) channel.receive()).body;
    }
}
