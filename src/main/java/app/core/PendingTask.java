package app.core;

import java.util.concurrent.CompletableFuture;

/** A result that may still be coming. */
public class PendingTask extends CompletableFuture<Object> {
}
