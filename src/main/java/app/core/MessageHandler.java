/*
 * Wraps an Android Handler to post runnables and empty messages, remove pending messages by id,
 * and build PooledMessage wrappers around handler.obtainMessage. Wrappers come from a static
 * shared list, taken under that list's lock from its end, or are created fresh when the list is
 * empty. Nothing in this class puts wrappers back into the list.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageHandler {

  public final Handler handler;

  public MessageHandler(final Handler handler) {
    this.handler = handler;
  }

  public final PooledMessage obtainMessage(final int id, final Object body) {
    PooledMessage result = obtainFromPool();
    result.message = handler.obtainMessage(id, body);
    return result;
  }

  public final boolean postEmpty(final int id) {
    return handler.sendEmptyMessage(id);
  }

  public final boolean post(final Runnable task) {
    return handler.post(task);
  }

  public final void cancel(final int id) {
    // Id 0 is checked against before every pending message with this id is removed.
    ArgumentChecks.check(id != 0);
    handler.removeMessages(id);
  }

  public static final PooledMessage obtainFromPool() {
    ArrayList<PooledMessage> pool = MessageHandler.pool;
    synchronized (pool) {
      // Taking from the end avoids shifting the rest of the list.
      return pool.isEmpty()
          ? new PooledMessage()
          : pool.remove(pool.size() - 1);
    }
  }

  /**
   * The capacity of 50 is only a starting size; the list can grow beyond it.
   */
  public static final ArrayList<PooledMessage> pool = new ArrayList<>(50);

}
