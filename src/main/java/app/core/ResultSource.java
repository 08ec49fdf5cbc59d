package app.core;

import java.util.concurrent.CompletableFuture;

/** Where a call's result is set once. */
public class ResultSource extends CompletableFuture<Object> {
    public void setResult(Object result) {
        // Only the first result takes effect; later calls leave the future unchanged.
        complete(result);
    }
}
