package app.core;

/**
 * Starts work that completes the given completer; returns a tag describing it, or null.
 */
public interface FutureResolver {
	/**
	 * Anything thrown here goes to the caller; nothing in this interface catches it.
	 */
	Object attach(FutureCompleter completer) throws Exception;
}
