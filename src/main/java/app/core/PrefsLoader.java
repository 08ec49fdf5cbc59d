/*
 * Reads a named private SharedPreferences file on the executor and yields a PrefsCache of its
 * values, through a frame that load passes through twice. In state 0 it opens the file, sets state
 * 1, posts the copy and returns the suspended marker; in state 1 it checks the stored result and
 * wraps it.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.ResultKt;

/**
 * Loads a preferences file: the file is read on the executor, and the call returns a cache of
 * its values.
 */
public final class PrefsLoader {
    public final Context context;
    public final String name;
    public final Executor executor;

    public PrefsLoader(Context context, String name, Executor executor) {
        this.context = context;
        this.name = name;
        this.executor = executor;
    }

    public Object load(BaseContinuation completion) {
        PrefsContinuation frame;
        // A frame with the sign bit set is being re-entered, so the bit is cleared and the switch
        // sees its saved state; otherwise a fresh frame wraps the caller.
        if (completion instanceof PrefsContinuation && (((PrefsContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (PrefsContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new PrefsContinuation(this, completion);
        }
        switch (frame.state) {
            case 0:
                frame.context = context;
                frame.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                frame.state = 1;
                PrefsContinuation reading = frame;
                executor.execute(() -> reading.resumeWithResult(new HashMap<>(reading.prefs.getAll())));
                return SuspendMarker.COROUTINE_SUSPENDED;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                frame.cache = new PrefsCache((Map<String, ?>) frame.result);
                return frame.cache;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
