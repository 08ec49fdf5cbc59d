/*
 * Drives TaskRunnable, which mostly pairs a target with an integer code and an argument and runs
 * the matching action. It is tried against crash-reporter user ids and non-fatal errors, sign-in
 * callbacks, a one-shot Barrier, playback-state tracking and a scheduled upload job, alongside
 * direct checks of QueueExecutor, TaskQueue and MessageRelay. The reporter helper wires the crash
 * components to one executor that records each submitted task and runs it inline. This lets tests
 * count background submissions and see their effects at once.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time. The
     * reporter executor and the QueueExecutor test both append to it.
     */
    private final List<Runnable> submitted = new ArrayList<>();

    private CrashReporter reporter(File dir) {
        // Recording before running inline makes the list size equal the number of background tasks
        // and keeps results synchronous.
        Executor worker = runnable -> {
            submitted.add(runnable);
            runnable.run();
        };
        UserData userData = new UserData(new Workers(new Worker(worker)), new File(dir, "user"));
        return new CrashReporter(context.getSharedPreferences("crash", 0), userData, new SessionRef(), new CrashLogger(dir));
    }

    @Test
    public void cutsAndPersistsChangedUserId() throws Exception {
        File dir = context.getDir("crash", 0);
        ErrorHolder holder = new ErrorHolder(reporter(dir));
        // At 1500 characters the id is longer than the stored limit.
        String id = "u".repeat(1500);
        new TaskRunnable(holder, 8, id).run();
        // Running again with an unchanged id submits no second write, so the count stays at 1.
        new TaskRunnable(holder, 8, id).run();
        assertEquals(1, submitted.size());
        // The persisted id is cut to its first 1024 characters.
        assertEquals("u".repeat(1024), Files.readString(new File(dir, "user").toPath()));
        // After the write, the stored value is left unmarked.
        assertFalse(holder.reporter.userData.lastValue.isMarked());
        // A null id deletes the user file.
        new TaskRunnable(holder, 8, null).run();
        assertFalse(new File(dir, "user").exists());
    }

    @Test
    public void recordsNonFatalErrorsUnlessCrashHandlerIsBusy() {
        File dir = context.getDir("errors", 0);
        ErrorHolder holder = new ErrorHolder(reporter(dir));
        new TaskRunnable(holder, new IllegalStateException("no session")).run();
        // Without a session id the report is dropped and no file is written.
        assertEquals(0, dir.list().length);
        holder.reporter.sessionId = "s1";
        new TaskRunnable(holder, new IllegalStateException("boom")).run();
        assertEquals(1, dir.list().length);
        // A second report of the same type within the same second keeps its own file.
        new TaskRunnable(holder, new IllegalStateException("again")).run();
        assertEquals(2, dir.list().length);
        // Once the session ref's cancelled flag is set, further reports write nothing.
        holder.reporter.sessionRef.cancelled.set(true);
        new TaskRunnable(holder, new IllegalStateException("busy")).run();
        assertEquals(2, dir.list().length);
    }

    @Test
    public void signInCallbacksReachTheListener() {
        ListenerCallback got = new ListenerCallback();
        // Runnable::run delivers the callback inline, so the exception is already set on the next
        // line.
        new SignInStandIn().getCredential(new ResponseHolder(new ResultListener(got, 0)), Runnable::run);
        assertTrue(got.exception instanceof GetCredentialUnknownException);
        ListenerCallback cleared = new ListenerCallback();
        new SignInStandIn().clearCredentialState(new ResultListener(cleared, 0), Runnable::run);
        assertTrue(cleared.exception instanceof ClearCredentialUnknownException);
        // Clearing credential state reports the NO_PROVIDER message.
        assertEquals(SignInStandIn.NO_PROVIDER, cleared.exception.getMessage());
        ListenerCallback signedIn = new ListenerCallback();
        // Code 10 carries the argument to the listener as its result, unchanged.
        new TaskRunnable(new ResponseHolder(new ResultListener(signedIn, 0)), 10, Value.TRUE_VALUE).run();
        assertSame(Value.TRUE_VALUE, signedIn.result);
    }

    @Test
    public void barrierTakesOneResult() {
        List<Result> seen = new ArrayList<>();
        Barrier barrier = new Barrier(seen::add);
        Result result = new Result(1);
        // The Barrier accepts a single result and passes it to its consumer.
        new TaskRunnable(barrier, 4, result).run();
        assertEquals(List.of(result), seen);
        // A second result is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(barrier, 4, new Result(2)).run());
    }

    @Test
    public void executorsRunInOrderAndRefuseWhenFull() {
        // With a limit of 1, two runnables are accepted and the third is refused with the message
        // checked below.
        QueueExecutor executor = new QueueExecutor(submitted::add, 1);
        List<Integer> ran = new ArrayList<>();
        executor.execute(() -> ran.add(1));
        executor.execute(() -> ran.add(2));
        IllegalStateException full = assertThrows(IllegalStateException.class, () -> executor.execute(() -> ran.add(3)));
        assertEquals("cannot enqueue any more runnables", full.getMessage());
        // Both accepted runnables reached the backing list, and running them oldest first yields 1
        // then 2.
        submitted.remove(0).run();
        submitted.remove(0).run();
        assertEquals(List.of(1, 2), ran);

        TaskQueue queue = new TaskQueue();
        // TaskQueue passes a task's exception to the caller but stays usable, since the next task
        // still runs.
        assertThrows(RuntimeException.class, () -> queue.execute(() -> { throw new RuntimeException(); }));
        queue.execute(() -> ran.add(4));
        assertEquals(List.of(1, 2, 4), ran);
    }

    @Test
    public void playerStateAppliesWhenPendingReachesZero() {
        PeriodId first = new PeriodId("a", -1);
        Tracker tracker = new Tracker(new PlaybackState(Snapshot.EMPTY, first, 0, 0));
        tracker.entries.add(new MediaEntry());
        // Two updates must arrive before the state is applied.
        tracker.pendingCount = 2;
        PeriodId next = new PeriodId("b", -1);
        PlaybackState state = new PlaybackState(new CompositeSnapshot(new Snapshot("b", 500)), next, 40, 40);
        // The first update lowers the pending count to 1 and applies nothing.
        new TaskRunnable(tracker, 20, new Update(1, true, 3, state)).run();
        assertEquals(0, tracker.updates);
        // The second update brings the count to 0, so the state, the entry's snapshot and the
        // discontinuity are applied once.
        new TaskRunnable(tracker, 20, new Update(1, false, 0, state)).run();
        assertEquals(1, tracker.updates);
        assertSame(state, tracker.state);
        assertEquals("b", tracker.entries.get(0).snapshot.uid);
        assertTrue(tracker.positionChanged);
        // The expected 540 matches the snapshot's 500 plus the position 40 given to the state.
        assertEquals(540, tracker.discontinuityPosition);
        assertFalse(tracker.hasPending);
    }

    @Test
    public void messageIsMarkedProcessedEvenWhenDeliveryFails() {
        Event failing = new Event((token, message) -> { throw new ExoPlaybackException("x", null, 1); }, 1, "m");
        // The delivery failure reaches the caller as a RuntimeException.
        assertThrows(RuntimeException.class, () -> new MessageRelay(Runnable::run).send(failing));
        // The event is marked processed even though delivery threw.
        assertTrue(failing.processed);
        List<Object> got = new ArrayList<>();
        Event event = new Event((token, message) -> got.add(message), 1, "m");
        new MessageRelay(Runnable::run).send(event);
        assertEquals(List.of("m"), got);
    }

    @Test
    public void uploadJobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Code 25 with no argument finishes the job without asking for a reschedule.
        new TaskRunnable(service, 25, null).run();
        assertTrue(Shadows.shadowOf(service).getIsJobFinished());
        assertFalse(Shadows.shadowOf(service).getIsRescheduleNeeded());
    }
}
