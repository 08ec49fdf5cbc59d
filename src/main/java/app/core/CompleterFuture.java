package app.core;

/**
 * The future handed to callers; its delegate holds the outcome.
 */
public final class CompleterFuture {
	public final FutureCompleter completer;
	/**
	 * One delegate per future, made at construction; the outcome is set on it.
	 */
	public final SettableResult delegate = new SettableResult();

	public CompleterFuture(FutureCompleter completer) {
		this.completer = completer;
	}
}
