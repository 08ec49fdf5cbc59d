/*
 * Collects items in a suspendable loop. The first call picks the given collection or a new list
 * and parks; each resume with an item adds it and parks again, and a null item returns the
 * collection.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;

/**
 * Collects the items offered to it into a collection until a null item ends the collection.
 */
public final class ItemSource extends SuspendPoint {

    public Object runSuspend(Object target, ContinuationBase completion) {
        CollectionContinuation frame;
        // A frame whose label has its top bit set is being resumed; clearing the bit restores the
        // saved label, and otherwise a fresh frame is made.
        if (completion instanceof CollectionContinuation && (((CollectionContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CollectionContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CollectionContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                frame.resumeState = target != null ? (Collection) target : new ArrayList();
                frame.label = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // For example, resumes with a, b, then null give the collection [a, b].
                if (frame.result == null) {
                    return frame.resumeState;
                }
                frame.resumeState.add(frame.result);
                return park(frame);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
