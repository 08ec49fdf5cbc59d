/*
 * Queue of Runnables built as a chain of Segments, with the current segment held in one volatile
 * field that is read and swapped only through the static updater. Every operation reads the
 * current segment and tries it. When that segment cannot serve the call (add result 1, REMOVED on
 * removal, or close returning false), the queue moves the field on to cur.next() by
 * compare-and-set and loops. The segments keep their own packed state word, which size reads
 * directly.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Non-blocking queue
public class LockFreeQueue {

  private volatile Object _cur$volatile = new Segment(8, false);

  public final boolean addLast(Runnable element) {
    while (true) {
      Segment cur = (Segment) stateUpdater.get(this);
      int result = cur.tryAdd(element);
      // Result 0 means the element was stored, 1 means this segment takes no more so the next one
      // is tried, and 2 makes the add fail for the caller.
      switch (result) {
        case 0: return true;
        case 1:
          Segment next = cur.next();
          // A failed compare-and-set is retried only while the field still holds cur. Once another
          // thread has advanced it, this thread just rereads the field.
          while (!stateUpdater.compareAndSet(this, cur, next)) {
            if (stateUpdater.get(this) != cur) break;
          }
          break;
        case 2: return false;
      }
    }
  }

  public final int size() {
    Segment cur = (Segment) stateUpdater.get(this);
    // The count is the field in bits 30–59 minus the field in bits 0–29, masked to 30 bits. Values
    // 12 and 5 give 7, and a wrapped upper field still yields a non-negative count.
    long state = Segment.stateUpdater.get(cur);
    // head and tail indices are packed into one state word
    return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
  }

  public final void close() {
    Segment cur;
    while (true) {
      cur = (Segment) stateUpdater.get(this);
      if (cur.close()) return;
      Segment next = cur.next();
      while (!stateUpdater.compareAndSet(this, cur, next)) {
        if (stateUpdater.get(this) != cur) break;
      }
    }
  }

  public final Object removeFirstOrNull() {
    Segment cur;
    while (true) {
      cur = (Segment) stateUpdater.get(this);
      Object result = cur.removeFirstOrNull();
      // REMOVED means this segment can give no more; any other value is returned as is.
      if (result != Segment.REMOVED) return result;
      Segment next = cur.next();
      while (!stateUpdater.compareAndSet(this, cur, next)) {
        if (stateUpdater.get(this) != cur) break;
      }
    }
  }

  /**
   * Every read and swap of the current-segment field goes through this updater.
   */
  public static final AtomicReferenceFieldUpdater stateUpdater =
      AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");

}
