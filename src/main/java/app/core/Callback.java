package app.core;

import java.util.concurrent.CompletableFuture;

/** Completed by a call's result or its exception. */
public class Callback extends CompletableFuture<Object> {
    public void setResult(Object result) {
        // Only the first of setResult and setException takes effect; later ones are ignored.
        complete(result);
    }

    public void setException(Exception exception) {
        completeExceptionally(exception);
    }
}
