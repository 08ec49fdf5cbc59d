package app.core;

import android.os.Message;

/**
 * An Android message taken from {@link MessageHandler}'s pool; sending it returns it to the pool.
 */
public final class PooledMessage {
    public Message message;

    public void sendToTarget() {
        Message sending = message;
        // Cleared before pooling, so the pooled holder keeps no message.
        message = null;
        synchronized (MessageHandler.pool) {
            // The pool holds at most 50; extra holders are dropped.
            if (MessageHandler.pool.size() < 50) {
                MessageHandler.pool.add(this);
            }
        }
        sending.sendToTarget();
    }
}
