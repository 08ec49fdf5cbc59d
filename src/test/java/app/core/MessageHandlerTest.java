/*
 * Tests MessageHandler, which wraps a Handler with pooled messages, empty messages by id, and
 * cancellation. The main looper is paused under Robolectric, so posted messages wait until it
 * idles and can still be cancelled.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    @Test
    public void pooledMessagesGoToTheHandlerAndBackToThePool() {
        List<String> got = new ArrayList<>();
        // The boolean that add returns marks each message as handled.
        Handler handler = new Handler(Looper.getMainLooper(), (Message m) -> got.add(m.what + ":" + m.obj));
        MessageHandler messages = new MessageHandler(handler);
        PooledMessage first = messages.obtainMessage(3, "body");
        first.sendToTarget();
        // Sending returns the message to the pool, so the next obtain reuses the same object.
        assertSame(first, messages.obtainMessage(4, "next"));
        assertTrue(messages.postEmpty(5));
        // Cancelling before the looper idles means message 5 is never delivered.
        messages.cancel(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("3:body"), got);
    }

    @Test
    public void cancelRefusesIdZero() {
        MessageHandler messages = new MessageHandler(new Handler(Looper.getMainLooper()));
        try {
            // Id 0 is refused, and the test checks that nothing for id 0 was queued.
            messages.cancel(0);
            fail("id 0 was accepted");
        } catch (IllegalArgumentException expected) {
            assertFalse(messages.handler.hasMessages(0));
        }
    }
}
