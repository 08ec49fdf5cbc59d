/*
 * Checks that DoubleCheckProvider.wrap computes its value at most once, however many threads ask.
 * Wrapping an already wrapped provider must return the same instance. When the delegate calls its
 * own wrapper and the two calls give different values, get throws IllegalStateException; when they
 * give the same object, that object is returned. The last test checks that
 * SingletonSupplier.instance gives back one Config object on repeated calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DoubleCheckProviderTest {

    @Test
    public void concurrentGetsAskTheDelegateOnce() throws Exception {
        AtomicInteger made = new AtomicInteger();
        // All eight threads wait on this latch, so their get calls start together and race for the
        // first computation rather than running one after another.
        CountDownLatch start = new CountDownLatch(1);
        ValueProvider provider = DoubleCheckProvider.wrap(() -> {
            made.incrementAndGet();
            return new Object();
        });
        // Wrapping a provider that wrap already returned must give back the same object, not a
        // second layer.
        assertSame(provider, DoubleCheckProvider.wrap(provider));
        Object[] got = new Object[8];
        Thread[] threads = new Thread[got.length];
        for (int i = 0; i < threads.length; i++) {
            int slot = i;
            threads[i] = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    return;
                }
                // Each thread writes only its own slot, and the join calls below make those writes
                // visible to the asserting thread.
                got[slot] = provider.get();
            });
            threads[i].start();
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // A count of one proves that racing callers never ran the delegate twice.
        assertEquals(1, made.get());
        for (Object value : got) {
            assertSame(got[0], value);
        }
    }

    @Test
    public void recursiveCallReturningAnotherValueIsReported() {
        ValueProvider[] self = new ValueProvider[1];
        AtomicInteger depth = new AtomicInteger();
        // The outer call sees depth 1 and calls get again. The nested call sees depth 2 and
        // returns "inner", so the outer call then produces "inner!". Two different results for one
        // provider must be reported.
        self[0] = DoubleCheckProvider.wrap(() -> depth.incrementAndGet() == 1 ? self[0].get() + "!" : "inner");
        try {
            self[0].get();
            fail("a circular dependency went unreported");
        } catch (IllegalStateException expected) {
            // The message names the value the nested call stored first, then the conflicting outer
            // result.
            assertTrue(expected.getMessage().contains("inner & inner!"));
        }
        Object same = new Object();
        ValueProvider[] again = new ValueProvider[1];
        AtomicInteger calls = new AtomicInteger();
        // The first delegate call re-enters and the second returns same, so both levels agree and
        // no exception is expected.
        again[0] = DoubleCheckProvider.wrap(() -> calls.incrementAndGet() == 1 ? again[0].get() : same);
        assertSame(same, again[0].get());
    }

    @Test
    public void singletonSupplierGivesItsLazyConfig() {
        Object config = SingletonSupplier.instance.get();
        assertTrue(config instanceof Config);
        assertSame(config, SingletonSupplier.instance.get());
    }
}
