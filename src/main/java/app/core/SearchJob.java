/*
 * Acts as a coroutine body for a search action: invoke runs the action straight away on the
 * calling thread and returns Unit, so it finishes without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that runs a search action. */
public final class SearchJob implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SearchController search;
    public final SearchAction action;

    public SearchJob(SearchController search, SearchAction action, Continuation<?> completion) {
        this.search = search;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        action.run();
        return Unit.INSTANCE;
    }
}
