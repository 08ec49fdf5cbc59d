/*
 * Tests LockFreeQueue, a FIFO of Runnables. One test adds 20 entries on one thread and checks
 * their order and the effect of close. The other runs three adding and three taking threads at
 * once and checks that no task is lost or taken twice. Thread objects serve as distinct Runnables.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LockFreeQueueTest {

    @Test
    public void keepsOrderAsItGrowsAndRefusesAddsOnceClosed() {
        LockFreeQueue queue = new LockFreeQueue();
        Runnable[] tasks = new Runnable[20];
        for (int i = 0; i < tasks.length; i++) {
            tasks[i] = new Thread();
            // Twenty adds check that order holds while the queue grows.
            assertTrue(queue.addLast(tasks[i]));
        }
        assertEquals(20, queue.size());
        assertSame(tasks[0], queue.removeFirstOrNull());
        // After close, adds fail, but entries already queued can still be removed in order.
        queue.close();
        assertFalse(queue.addLast(() -> { }));
        assertEquals(19, queue.size());
        for (int i = 1; i < tasks.length; i++) {
            assertSame(tasks[i], queue.removeFirstOrNull());
        }
        assertNull(queue.removeFirstOrNull());
        assertEquals(0, queue.size());
    }

    @Test
    public void manyThreadsAddAndTakeEachTaskOnce() throws Exception {
        LockFreeQueue queue = new LockFreeQueue();
        AtomicInteger taken = new AtomicInteger();
        AtomicInteger twice = new AtomicInteger();
        Set<Runnable> seen = new HashSet<>();
        Thread[] threads = new Thread[6];
        for (int t = 0; t < threads.length; t++) {
            // Threads 0 to 2 add 5000 tasks each, 15000 in all, and threads 3 to 5 make 5000
            // removal attempts each.
            boolean adder = t < 3;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    if (adder) {
                        queue.addLast(new Thread());
                        continue;
                    }
                    Object task = queue.removeFirstOrNull();
                    if (task != null) {
                        // HashSet is not thread-safe, so the takers share it under a lock.
                        synchronized (seen) {
                            // Every added task is a distinct object, so a failed add to the set
                            // means the same task was removed twice.
                            if (!seen.add((Runnable) task)) {
                                twice.incrementAndGet();
                            }
                        }
                        taken.incrementAndGet();
                    }
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, twice.get());
        // Every task added was either taken or is still queued, so taken plus size must equal
        // 15000.
        assertEquals(15000, taken.get() + queue.size());
    }
}
