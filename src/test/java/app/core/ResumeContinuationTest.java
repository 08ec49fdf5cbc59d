/*
 * Resumes hand-written suspend frames the way the Kotlin coroutine runtime would and checks what
 * reaches their caller. Each case starts a suspending call with a Caller continuation and expects
 * the COROUTINE_SUSPENDED marker back. It then resumes the frame through offer, resume or a queued
 * task and reads what the Caller was given. Some frames wait for more than one offer, box the
 * result, update state or run their work on an executor before they complete.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.niagarald.LauncherScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.function.Function;

import kotlin.ResultKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Suspended calls resumed through their frames, each as its owner makes and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class ResumeContinuationTest {
    /**
     * Marker that a suspending call returns when it has not finished and will resume its
     * continuation later.
     */
    static final Object SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;

    /** The caller of a suspending call: keeps the outcome handed on to it. */
    static final class Caller extends BaseContinuation {
        /**
         * Last result handed to this caller, either a plain value or a failed Result.
         */
        Object got;
        /**
         * Resume count, so tests can tell whether the caller was resumed early or twice.
         */
        int calls;

        Caller() {
            // No completion: this caller ends the chain, so nothing is resumed after it.
            super(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            got = result;
            calls++;
            return result;
        }
    }

    /**
     * throwOnFailure rethrows the throwable held by a failed Result and returns for any other
     * value, so this gives null on success.
     */
    static Throwable failureOf(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            return null;
        } catch (Throwable failure) {
            return failure;
        }
    }

    /**
     * Starts the call and checks that it suspended without touching the caller. It then offers the
     * value, which must be accepted and must resume the caller exactly once.
     */
    static Caller resumed(Function<Caller, Object> start, SuspendPoint point, Object value) {
        Caller caller = new Caller();
        assertSame(SUSPENDED, start.apply(caller));
        assertEquals(0, caller.calls);
        assertTrue(point.offer(value));
        assertEquals(1, caller.calls);
        return caller;
    }

    @Test
    public void eachFrameResumesItsOwnerWhichCompletesTheCaller() {
        SuspendOwner owner = new SuspendOwner();
        assertEquals("a", resumed(owner::invoke, owner, "a").got);
        SuspendingHandler handler = new SuspendingHandler();
        assertEquals("reply", resumed(c -> handler.handle("req", c), handler, "reply").got);
        LinkProvider links = new LinkProvider();
        assertEquals("link", resumed(links::resolve, links, "link").got);
        ResumableOwner resumable = new ResumableOwner();
        assertEquals(3, resumed(resumable::doResume, resumable, 3).got);
        SuspensionHandler suspension = new SuspensionHandler();
        assertEquals(4, resumed(suspension::handleSuspend, suspension, 4).got);
        LauncherScope scope = new LauncherScope();
        assertEquals(5, resumed(scope::runContinuation, scope, 5).got);
        SuspendingTask task = new SuspendingTask();
        assertEquals(6, resumed(c -> task.run(null, c), task, 6).got);
        // Frames whose call returns a result value box what the resumed call gives.
        assertEquals(new Outcome(7), resumed(task::execute, task, 7).got);
        RequestRunner runner = new RequestRunner();
        assertEquals(new ResultBox(8), resumed(c -> runner.run(1, "req", 0, c), runner, 8).got);

        StateMachine machine = new StateMachine();
        machine.state = "idle";
        // The caller gets the state held before the call, "idle", not the offered "go", and the
        // machine moves to "busy".
        assertEquals("idle", resumed(c -> machine.invokeState("busy", c), machine, "go").got);
        assertEquals("busy", machine.state);

        SuspendingRunner counter = new SuspendingRunner();
        Caller twice = new Caller();
        assertSame(SUSPENDED, counter.runSuspend(2, twice));
        counter.offer(1);
        // With a count of 2 the first offer is held back; only the second resumes the caller, with
        // that value.
        assertEquals(0, twice.calls);
        counter.offer(2);
        assertEquals(2, twice.got);

        ItemSource items = new ItemSource();
        Caller collected = new Caller();
        assertSame(SUSPENDED, items.runSuspend(null, collected));
        items.offer("x");
        items.offer("y");
        // Offered items are collected until null ends the list, which then goes to the caller.
        items.offer(null);
        assertEquals(Arrays.asList("x", "y"), collected.got);

        DependencyResolver resolver = new DependencyResolver();
        Caller deps = new Caller();
        assertSame(SUSPENDED, resolver.resolve(0, null, 2, null, deps));
        resolver.offer("d0");
        resolver.offer("d1");
        // The two offers reach the caller as a list in offer order.
        assertEquals(Arrays.asList("d0", "d1"), deps.got);

        ExecutionScope pages = new ExecutionScope();
        SurveyItem page = new SurveyItem("question", null);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, resumed(c -> pages.runScope(context, page, null, false, c), pages, "yes").got);
        // The offered answer is written into the page, and the caller is completed with 0.
        assertEquals("yes", page.value);
    }

    @Test
    public void gateLetsWaitingCallsThroughWhenResumed() {
        Resumable gate = new Resumable();
        Caller chained = new Caller();
        Caller spilled = new Caller();
        // The gate is closed, so the call suspends and waits.
        assertSame(SUSPENDED, gate.proceed((ContinuationBase) chained));
        // Running the resume block opens the gate and resumes the waiting caller with
        // HandledResult.INSTANCE.
        new ResumeBlock(gate, null).invoke(null, null);
        assertSame(HandledResult.INSTANCE, chained.got);
        // Once open, calls go through without suspending.
        assertSame(HandledResult.INSTANCE, gate.proceed(spilled));
        // State 0 closes the gate again, so the next call suspends.
        gate.state = 0;
        assertSame(SUSPENDED, gate.proceed(spilled));
        gate.state = 1;
        // State 1 followed by resume lets the waiting call through.
        gate.resume();
        assertSame(HandledResult.INSTANCE, spilled.got);
        gate.state = 0;
        Caller tagged = new Caller();
        assertSame(SUSPENDED, gate.invoke("t", true, tagged));
        gate.state = 1;
        gate.resume();
        // invoke hands its tag "t" to the caller instead of HandledResult.
        assertEquals("t", tagged.got);
    }

    @Test
    public void iteratingTaskStopsAtEachKey() {
        IteratingTask walk = new IteratingTask();
        assertSame(SUSPENDED, IteratingTask.run(Arrays.asList("a", "b"), null, walk));
        // run suspends on the first key and exposes it as current.
        assertEquals("a", walk.current);
        walk.offer(HandledResult.INSTANCE);
        assertEquals("b", walk.current);
        walk.offer(HandledResult.INSTANCE);
        // Each offer moves on to the next key; after the last one, done is set and current is
        // cleared.
        assertTrue(walk.done);
        assertNull(walk.current);
    }

    @Test
    public void prefsLoaderReadsOnItsExecutorAndCompletesWithTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("p", Context.MODE_PRIVATE).edit().putInt("k", 9).commit();
        List<Runnable> reads = new ArrayList<>();
        Caller caller = new Caller();
        // Reads go to the given executor, collected here; load suspends, and the caller stays
        // empty until the read runs.
        assertSame(SUSPENDED, new PrefsLoader(context, "p", reads::add).load(caller));
        assertNull(caller.got);
        reads.get(0).run();
        // Running the queued read completes the caller with a PrefsCache holding the stored 9.
        assertEquals(9, ((PrefsCache) caller.got).values.get("k"));
    }

    @Test
    public void schedulerRunsPostedTasksAndFailsItsCallerWhenClosed() {
        ContinuationScheduler scheduler = new ContinuationScheduler();
        Caller caller = new Caller();
        List<String> ran = new ArrayList<>();
        scheduler.post(() -> ran.add("early"));
        assertSame(SUSPENDED, scheduler.awaitContinuation(caller));
        scheduler.post(() -> ran.add("late"));
        // Both tasks have run by this check, the first posted before awaitContinuation and the
        // second while it was suspended, and the caller has not been resumed.
        assertEquals(Arrays.asList("early", "late"), ran);
        assertEquals(0, caller.calls);
        scheduler.close();
        assertFalse(scheduler.post(() -> ran.add("after")));
        // close refuses later posts and resumes the waiting caller with a CancellationException
        // failure.
        assertTrue(failureOf(caller.got) instanceof CancellationException);
    }

    @Test
    public void failureResumedIntoAFrameGoesToTheCaller() {
        SuspendOwner owner = new SuspendOwner();
        Caller caller = resumed(owner::invoke, owner, ResultKt.createFailure(new IllegalStateException("boom")));
        // A failed Result offered to the frame reaches the caller with its message intact.
        assertEquals("boom", failureOf(caller.got).getMessage());
    }
}
