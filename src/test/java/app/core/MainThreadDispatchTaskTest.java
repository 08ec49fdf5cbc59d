/*
 * Tests MainThreadDispatchTask, which reacts to a set of changed table names. Type 0 emits a
 * HandledResult to its sink. Other types refresh the observed query on the main thread: directly
 * when already there, and by posting to the main looper otherwise. The Robolectric test thread is
 * the main thread, and its looper runs posted work only when idled.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadDispatchTaskTest {

    @Test
    public void typeZeroEmitsToItsSink() {
        ResultSink sink = new ResultSink();
        new MainThreadDispatchTask(new String[] {"apps"}, sink, 0).dispatch(Set.of("apps"));
        assertSame(HandledResult.INSTANCE, sink.values.poll());
    }

    @Test
    public void otherTypesInvalidateOnTheMainThread() throws Exception {
        AtomicInteger refreshes = new AtomicInteger();
        Thread[] ranOn = new Thread[1];
        ObservedQuery query = new ObservedQuery(() -> {
            refreshes.incrementAndGet();
            ranOn[0] = Thread.currentThread();
        });
        MainThreadDispatchTask task = new MainThreadDispatchTask(new String[] {"apps"}, query, 1);
        // On the main thread, the refresh runs during dispatch.
        task.dispatch(Set.of("apps"));
        assertEquals(1, refreshes.get());
        Thread worker = new Thread(() -> task.dispatch(Set.of("apps")));
        worker.start();
        worker.join();
        // From a worker, the refresh is only posted, so the count stays at 1 until the main looper
        // is idled.
        assertEquals(1, refreshes.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, refreshes.get());
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
