/*
 * A CompletableFuture whose setException fails it; it returns false when the future is already
 * complete.
 */
package app.core;

import java.util.concurrent.CompletableFuture;

public final class SettableResult extends CompletableFuture<Object> {
	public boolean setException(Throwable error) {
		return completeExceptionally(error);
	}
}
