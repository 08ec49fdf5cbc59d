package app.core;

import java.util.concurrent.Executors;

/** Gives the data transport a single worker thread. */
public final class ExecutorModuleFactory implements ValueProvider {
    public static final ExecutorModuleFactory INSTANCE = new ExecutorModuleFactory();

    @Override
    public Object get() {
        // Each call makes a new executor, so repeated gets give separate threads.
        return Executors.newSingleThreadExecutor();
    }
}
