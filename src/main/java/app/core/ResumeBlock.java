/*
 * Sets a Resumable's state to 1 and then calls its resume method. invoke creates a fresh copy that
 * shares the same resumable and runs it immediately.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ResumeBlock extends ContinuationImpl implements Function2 {
    public final Resumable resumable;

    public ResumeBlock(Resumable resumable, app.core.Continuation continuation) {
        super(2, continuation);
        this.resumable = resumable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The state is set before resume, so resume already sees 1.
        resumable.state = 1;
        resumable.resume();
        return HandledResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object host, Object continuation) {
        // The host must be a TileHost or the cast throws; create ignores its value.
        ResumeBlock fresh = (ResumeBlock) create((app.core.Continuation) continuation, (TileHost) host);
        fresh.invokeSuspend(HandledResult.INSTANCE);
        return HandledResult.INSTANCE;
    }

    @Override
    public final app.core.Continuation create(app.core.Continuation continuation, Object value) {
        return new ResumeBlock(this.resumable, continuation);
    }
}
