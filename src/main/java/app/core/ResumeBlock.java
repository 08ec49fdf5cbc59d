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
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Resumable resumable = this.resumable;
        // Set before resume() runs, so resume() already sees state 1.
        resumable.state = 1;
        resumable.resume();
        return HandledResult.INSTANCE;
    }

    /**
     * The host argument is not used. A fresh continuation runs immediately and always returns
     * HandledResult.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TileHost host = (TileHost) obj;
        app.core.Continuation continuation = (app.core.Continuation) obj2;
        ResumeBlock continuation2 = (ResumeBlock) create(continuation, host);
        HandledResult handledResult = HandledResult.INSTANCE;
        continuation2.invokeSuspend(handledResult);
        return handledResult;
    }

    @Override
    public final app.core.Continuation create(app.core.Continuation continuation, Object obj) {
        return new ResumeBlock(this.resumable, continuation);
    }
}
