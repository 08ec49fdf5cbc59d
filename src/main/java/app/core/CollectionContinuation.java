/*
 * Resumes a suspended ItemSource.runSuspend call: the resumed value is saved in result, the top
 * bit of label is set, and runSuspend is re-entered with this object.
 */
package app.core;

import java.util.Collection;

public final class CollectionContinuation extends ContinuationBase {
    public int label;
    public final ItemSource outer;
    public Object result;
    public Collection resumeState;

    public CollectionContinuation(ItemSource itemSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = itemSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.runSuspend(null, this);
    }
}
