/*
 * Table observer whose change callback does one of two things, chosen by type. Type 0 emits
 * HandledResult to a ResultSink owner. Any other type runs the owner query's invalidation runnable
 * on the Android main thread.
 */
package app.core;

import android.os.Looper;

import java.util.Set;

public final class MainThreadDispatchTask extends TableObserver {
    public final int type;
    public final Object owner;

    public MainThreadDispatchTask(String[] types, Object owner, int type) {
        super(types);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void dispatch(Set changedItems) {
        switch (type) {
            case 0:
                ((ResultSink) owner).emit(HandledResult.INSTANCE);
                break;
            default:
                TaskExecutor handler = TaskExecutor.getInstance();
                InvalidationRunnable action = ((ObservedQuery) owner).invalidationRunnable;
                handler.delegate.getClass();
                // On the main thread the runnable runs immediately; from any other thread it is
                // posted through TaskExecutor.
                boolean canAccessMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
                if (canAccessMainThread) {
                    action.run();
                } else {
                    handler.postToMainThread(action);
                }
                break;
        }
    }
}
