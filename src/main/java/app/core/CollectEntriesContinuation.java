/*
 * Rebuilds the scope's exchange list from the tiles of the host activity. invoke builds a fresh
 * copy that shares the same scope and runs its body at once. The body converts each tile with
 * SurveyScope.toExchange, keeps only the non-null results, and replaces scope.exchanges with them.
 */
package app.core;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class CollectEntriesContinuation extends ContinuationImpl implements Function2 {
    public final SurveyScope scope;

    public CollectEntriesContinuation(SurveyScope scope, app.core.Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any tile is read.
        ResultKt.throwOnFailure(result);
        Iterable iterableTiles = ((HostActivity) scope.activity).tileHost.tiles();
        ArrayList arrayList = new ArrayList();
        for (SurveyItem surveyItem : (Iterable<SurveyItem>) iterableTiles) {
            app.core.Exchange exchange = SurveyScope.toExchange(surveyItem);
            // Tiles with no exchange are skipped. For example, three tiles where the second maps
            // to null give a list of two.
            if (exchange != null) {
                arrayList.add(exchange);
            }
        }
        scope.exchanges = arrayList;
        return HandledResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object host, Object continuation) {
        // The host must be a TileHost or the cast throws, even though create ignores its value.
        CollectEntriesContinuation fresh = (CollectEntriesContinuation) create((app.core.Continuation) continuation, (TileHost) host);
        fresh.invokeSuspend(HandledResult.INSTANCE);
        return HandledResult.INSTANCE;
    }

    @Override
    public final app.core.Continuation create(app.core.Continuation continuation, Object value) {
        return new CollectEntriesContinuation(this.scope, continuation);
    }
}
