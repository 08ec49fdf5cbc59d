package app.core;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.ResultKt;

/**
 * Walks keys one at a time. {@link #run} stops at each key, which {@link #current} then shows, and
 * an offer moves the walk on to the next key; the task is the walk's completion and learns there
 * that the walk is {@link #done}.
 */
public final class IteratingTask extends SuspendPoint implements CoroutineCallback {
    public volatile Serializable current;
    public volatile boolean done;

    @Override
    public void resumeWithResult(Object result) {
        // Clearing current on completion keeps a finished walk from still showing its last key.
        current = null;
        done = true;
    }

    /** Walks the keys; the second argument is not read, and the completion is the task that walks. */
    public static Object run(Object keys, Object unused, CoroutineCallback completion) {
        IteratingTaskContinuation frame;
        // The sign bit marks a frame coming back through resumeWith; it is cleared to recover the
        // step.
        if (completion instanceof IteratingTaskContinuation && (((IteratingTaskContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (IteratingTaskContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new IteratingTaskContinuation(completion);
        }
        switch (frame.state) {
            case 0:
                // Only the first call reads keys; resumes pass null and use the stored iterator.
                frame.iterator = ((Iterable) keys).iterator();
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Iterator iterator = frame.iterator;
        // An empty or finished walk returns HandledResult.INSTANCE at once, without parking.
        if (!iterator.hasNext()) {
            return HandledResult.INSTANCE;
        }
        IteratingTask task = (IteratingTask) frame.completion;
        frame.key = (Serializable) iterator.next();
        frame.state = 1;
        // Set before parking, so current shows the key the walk is stopped at.
        task.current = frame.key;
        return task.park(frame);
    }
}
