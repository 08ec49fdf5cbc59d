/*
 * Runs one small job per call, chosen by the integer kind and applied to the target and payload
 * objects fixed at construction. Each branch of run() casts those two fields to the types that
 * kind expects, so a task built with a mismatched pair fails with ClassCastException only when it
 * runs. Four helpers hold the longer branches and are reached only through run(): storing a
 * one-time result, setting a trimmed user id, collecting results, and delivering a message. The
 * second constructor always builds a kind 9 task that writes a non-fatal error report.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the given target and payload.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(); 0 to 28 each have their own case and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind and is not checked until run() casts it.
     */
    public final Object target;
    public final Object payload;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;


    }

    public TaskRunnable(ErrorHolder holder, Throwable e) {
        this.kind = 9;
        Map map = Collections.EMPTY_MAP;
        this.target = holder;
        this.payload = e;
    }

    /**
     * Stores the result in the barrier exactly once and then hands it to the callback that was
     * registered there, which is detached so it cannot be notified a second time.
     */
    private final void provideResult() {
        Barrier barrier = (Barrier) this.target;
        Result result = (Result) this.payload;
        Observer observer;
        // Checking, taking the callback and clearing it under the lock means only one thread can
        // get the observer; the observer is called after the lock is released, so it may re-enter
        // the barrier without deadlocking.
        synchronized (barrier) {
            // Compares by reference against the shared Barrier.expected sentinel; any other value
            // means a result was already stored and this call is rejected.
            if (barrier.current != Barrier.expected) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            observer = barrier.callback;
            barrier.callback = null;
            barrier.current = result;
        }
        observer.onResult(result);
    }

    /**
     * Clamps the id to at most 1024 characters, so a 1500-character id keeps its first 1024 while
     * null and short values pass unchanged. Work is queued only when the clamped value differs
     * from the stored one.
     */
    private final void setUserId() {
        ErrorHolder holder = (ErrorHolder) target;
        String value = (String) payload;

        UserData ref = holder.reporter.userData;
        ref.getClass();
        String trimmed = value == null || value.length() <= 1024 ? value : value.substring(0, 1024);

        // Locking on the holder object keeps the compare and the set together against any other
        // code that locks the same object; the new value is stored with its mark set to true.
        synchronized (ref.lastValue) {
            String reference = (String) ((AtomicMarkableReference) ref.lastValue).getReference();
            if (trimmed == null ? reference == null : trimmed.equals(reference)) {
                return;
            }

            ((AtomicMarkableReference) ref.lastValue).set(trimmed, true);
        }

        // Submitted after the lock is released and only on an actual change, so repeating the same
        // id queues nothing.
        ref.target.worker.submit(new WorkerTask(5, ref));
    }

    /**
     * While box.list is still null, the unresolved Result objects are parked in pending; once a
     * list exists, the value from result.get() is added directly.
     */
    private final void addResult() {
        ListenerBox box = (ListenerBox) target;
        Result result = (Result) payload;
        synchronized (box) {
            if (box.list == null) {
                box.pending.add(result);
            } else {
                box.list.add(result.get());
            }
        }
    }

    /**
     * Runs the event's handler and then always marks the event processed, even when the handler
     * throws.
     */
    private final void deliverMessage() {
        Event event = (Event) payload;

        ((MessageRelay) target).getClass();

        try {
            // The empty block waits for any thread that currently holds the event's lock and makes
            // that thread's writes visible before the handler reads the event.
            synchronized (event) {
            }

            try {
                event.handler.handleMessage(event.token, event.message);
            } finally {
                event.markProcessed(true);
            }

        } catch (ExoPlaybackException e1) {
            // The checked exception is logged and then rethrown unchecked, because run() cannot
            // declare it.
            PlayerLog.logException("Unexpected error delivering message on external thread.", e1);

            throw new RuntimeException(e1);
        }

    }

    @Override
    public final void run() {
        // Starts true and is cleared only by case 20.
        boolean positionChanged = true;
        // Remains null; cases 10 to 12 substitute it when the holder's delegate is null.
        Listener fallback = null;

        switch (kind) {
            case 0:
                Runnable runnable = (Runnable) payload;
                TaskQueue queue = (TaskQueue) target;
                queue.getClass();
                // Releases the queue in finally, so the return inside try and any exception from
                // the runnable both still release it.
                try {
                    runnable.run();
                    return;
                } finally {
                    queue.release();
                }
            case 1:
                Dispatch owner = (Dispatch) target;
                Gate gate = (Gate) payload;

                owner.getClass();

                // The empty block waits for a holder of the gate's lock to leave, in the same way
                // as deliverMessage.
                synchronized (gate) {

                }

                Session session = (Session) owner.payload;
                int i = RuntimeInfo.version;

                Dispatcher dispatcher = session.kind.dispatcher;
                // Sends event code 1013 with EventAction(7), stamped with the event time of the
                // dispatcher's current period.
                dispatcher.sendEvent(dispatcher.eventTimeFor((PeriodId) dispatcher.periods.current), 1013, new EventAction(7));
                return;
            case 2:
                // The UUID is passed on in its string form.
                String s = ((UUID) payload).toString();

                IdOperations.runForId(
                        (IdContext) this.target, s
                );
                return;
            case 3:
                ScheduledClient client = (ScheduledClient) this.target;
                Request request = (Request) this.payload;

                int mode = ScheduledClient.defaultMode;

                // The request is handed to the client's executor instead of running on the calling
                // thread.
                RequestTask task = new RequestTask(request, 0, client);

                client.executor.execute(task);
                return;
            case 4:
                provideResult();
                return;
            case 5:
                addResult();
                return;
            case 6:
                // Every listener receives the same holder value, in list order.
                Iterator iterator = ((List) this.target).iterator();

                while (iterator.hasNext()) {
                    ValueListener valueListener = (ValueListener) iterator.next();
                    valueListener.onValue(((ValueHolder) this.payload).value);
                }

                return;
            case 7:
                {
                    CrashReporter reporter = (CrashReporter) target;
                    String key = (String) payload;
                    Boolean flag = Boolean.FALSE;

                    // Writes Boolean.FALSE under the key given as payload.
                    reporter.writeFlag(key, flag);
                }
                return;
            case 8:
                setUserId();
                return;
            case 9:
                CrashReporter reporter = ((ErrorHolder) target).reporter;
                Thread thread = Thread.currentThread();
                Throwable throwable = (Throwable) payload;

                reporter.getClass();

                long currentTimeMillis = System.currentTimeMillis();

                SessionRef ref = reporter.sessionRef;
                // A missing session reference counts as not cancelled; a cancelled session writes
                // nothing.
                boolean equals = ref != null ? ref.cancelled.get() : false;

                if (!equals) {
                    // The report time is kept in whole seconds, so 1234567 ms becomes 1234.
                    long l = currentTimeMillis / 1000L;
                    String sessionId = reporter.getSessionId();

                    // Without a session id, no report is written.
                    if (sessionId != null) {
                        SessionEvent event = new SessionEvent(
                                sessionId,
                                l,
                                Collections.EMPTY_MAP
                        );


                        CrashLogger logger = reporter.crashLogger;
                        logger.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);

                        // Writes the throwable as an "error" report tied to the current thread and
                        // session event, with the last flag false.
                        logger.writeReport(
                                throwable,
                                thread,
                                "error",
                                event,
                                false
                        );
                        return;
                    }
                }
                return;
            case 10:
                // Cases 10 to 12 route to the holder's delegate listener: case 10 delivers a
                // value, case 11 an unwrapped error, and case 12 the credential exception as it
                // stands.
                Listener resultListener = ((ResponseHolder) target).delegate;
                if (resultListener == null) {
                    resultListener = fallback;
                }

                ((ResultListener) resultListener).onResult((Value) payload);

                return;
            case 11:
                Listener listener = ((ResponseHolder) target).delegate;
                if (listener == null) {
                    listener = fallback;
                }

                Object wrapped = ((Wrapper) payload).value;

                ((ResultListener) listener).onError(wrapped);

                return;
            case 12:
                Listener failureListener = ((ResponseHolder) this.target).delegate;
                if (failureListener == null) {
                    failureListener = fallback;
                }

                GetCredentialUnknownException unknownException = (GetCredentialUnknownException) payload;

                ((ResultListener) failureListener).onError(unknownException);

                return;
            case 13:
                ((ResultListener) this.target).onError(payload);
                return;
            case 14:
                Object unwrapped = ((Wrapper) this.payload).value;

                ((ResultListener) this.target).onError(unwrapped);
                return;
            case 15:
                // Only the message of the payload exception is carried into the new exception; its
                // type and cause are not.
                ClearCredentialUnknownException exception = new ClearCredentialUnknownException(((Exception) payload).getMessage());

                ((ResultListener) this.target).onError(exception);

                return;
            case 16:
                ThreadConfig config = (ThreadConfig) this.target;
                // The priority and any StrictMode policy are applied to the current thread before
                // the payload runs, and they are not restored afterward.
                android.os.Process.setThreadPriority(config.priority);

                StrictMode.ThreadPolicy policy = config.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }

                ((Runnable) payload).run();
                return;
            case 17:
                Message msg = (Message) this.payload;
                DispatchHolder dispatchHolder = (DispatchHolder) this.target;

                Dispatch dispatch = ((Holder) dispatchHolder.payload).dispatch;
                Object handlerObject = dispatch.target;

                // With no handler, the message is dropped; otherwise the Notifier runs on the
                // handler's thread.
                if (handlerObject != null) {
                    Handler handler = (Handler) handlerObject;
                    handler.post(new Notifier(dispatch, msg, 2));
                }
                return;
            case 18:
                Callable callable = (Callable) this.target;
                TaggedHolder holder = (TaggedHolder) payload;

                Callback callback = (Callback) holder.payload;
                try {
                    // Any Exception from call() goes to setException, but Errors propagate out of
                    // run().
                    callback.setResult(callable.call());
                } catch (Exception e) {
                    callback.setException(e);
                }

                return;
            case 19:
                QueueExecutor executor = (QueueExecutor) this.target;
                // offer() returns false when the queue cannot accept the runnable, and the task
                // then throws instead of scheduling.
                boolean offer = executor.queue.offer((Runnable) payload);
                if (!offer) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                } else {
                    executor.scheduleNext();
                }
                return;
            case 20:
                Tracker tracker = (Tracker) this.target;
                Update update = (Update) this.payload;

                // Decrements the pending count and applies the state only when it reaches zero;
                // for example, a count of 3 minus an update of 2 leaves 1, and a later update of 1
                // applies. Sequence data from earlier updates is kept for that final apply.
                i = tracker.pendingCount -= update.count;

                if (update.hasSeq) {
                    tracker.lastSeq = update.seq;
                    tracker.hasPending = true;
                }

                if (i == 0) {
                    Snapshot snapshot = ((PlaybackState) update.state).snapshot;

                    // A switch from a non-empty to an empty snapshot resets the mask index to -1
                    // and the mask position to 0.
                    if (!tracker.state.snapshot.isEmpty() && snapshot.isEmpty()) {
                        tracker.maskIndex = -1;
                        tracker.maskPosition = 0L;
                    }

                    if (!snapshot.isEmpty()) {
                        List list = Arrays.asList(((CompositeSnapshot) snapshot).children);
                        // The composite must have exactly one child per entry, and each entry
                        // takes the child at its own index.
                        Checks.check(list.size() == tracker.entries.size());

                        for (int j = 0; j < list.size(); j++) {
                            tracker.entries.get(j).snapshot = (Snapshot) list.get(j);
                        }
                    }

                    boolean pending = tracker.hasPending;
                    // Long.MIN_VALUE + 1 is the value passed on when no position applies.
                    long l = -9223372036854775807L;

                    if (pending) {
                        // The position counts as unchanged when both the period and the start
                        // position match the tracker's current state; l then keeps the sentinel
                        // value.
                        if (((PlaybackState) update.state).periodId.equals(tracker.state.periodId)
                                && ((PlaybackState) update.state).startPosition == tracker.state.position
                        ) {
                            positionChanged = false;
                        }

                        if (!positionChanged) {
                            // l stays invalid when condition fails
                        } else if (!snapshot.isEmpty() && !((PlaybackState) update.state).periodId.isSubPeriod()) {
                            PlaybackState playbackState = (PlaybackState) update.state;
                            PeriodId periodId = playbackState.periodId;
                            long startPosition = playbackState.startPosition;
                            Object uid = periodId.uid;
                            PeriodInfo period = tracker.period;

                            snapshot.getPeriod(uid, period);
                            l = startPosition + period.offset;
                        } else {
                            l = ((PlaybackState) update.state).startPosition;
                        }
                    } else {
                        // With no pending sequence, neither a position nor a change is reported.
                        l = -9223372036854775807L;
                        positionChanged = false;
                    }

                    // Cleared before the update so the next batch starts without a pending
                    // sequence.
                    tracker.hasPending = false;
                    tracker.updateState((PlaybackState) update.state, 1, positionChanged, tracker.lastSeq, l);
                }

                return;
            case 21:
                deliverMessage();
                return;
            case 22:
                IntentReceiver service = (IntentReceiver) this.target;
                Intent intent = (Intent) payload;

                service.onIntent(intent);
                return;
            case 23:
                QuestionManager manager = (QuestionManager) this.target;
                Question question = (Question) payload;

                manager.handle(question);
                return;
            case 24:
                Completer completer = (Completer) payload;
                ValueSource source = (ValueSource) this.target;
                try {
                    // complete() is inside the try, so an exception from either produce() or
                    // complete() fails the task.
                    Object value = source.produce();

                    completer.complete(value);
                } catch (Exception e) {
                    completer.task.fail(e);
                }

                return;
            case 25:
                JobInfoSchedulerService jobService = (JobInfoSchedulerService) target;

                // Passing false tells the job scheduler not to reschedule this job.
                jobService.jobFinished((JobParameters) this.payload, false);
                return;
            case 26:
                Host host = (Host) this.target;
                Change change = (Change) payload;

                Controller controller = host.controller;

                controller.delegate.apply(change);

                return;
            case 27:
                ItemConsumer consumer = (ItemConsumer) this.target;
                Object item = this.payload;

                consumer.accept(item);
                return;
            case 28:
                Counter counter = (Counter) this.target;
                CountListener countListener = (CountListener) payload;

                // The count is read at the moment the task runs and then reported.
                i = counter.count();
                countListener.onCount(i);

                return;
            default:
                // Every kind without its own case lands here, delivering the payload to the target
                // with HandledResult.DEFAULT.
                HandledResult result = HandledResult.DEFAULT;

                ((ResultTarget) (TargetBase) this.target).deliver((Delivery) this.payload, result);
                return;
        }

    }
}
