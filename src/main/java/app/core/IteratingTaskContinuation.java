package app.core;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Resumable frame for IteratingTask.run; result, key, iterator and state hold the suspended loop's
 * progress between resumptions.
 */
public final class IteratingTaskContinuation extends ContinuationBase {
   public Object result;
   public Serializable key;
   public Iterator iterator;
   public int state;

   public IteratingTaskContinuation(CoroutineCallback completion) {
      super(completion);
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // set the sign bit of the state before re-entering the suspending call
      this.state |= Integer.MIN_VALUE;
      // Keys are null here: on a resume run reads the stored iterator, not its arguments.
      return IteratingTask.run(null, null, this);
   }
}
