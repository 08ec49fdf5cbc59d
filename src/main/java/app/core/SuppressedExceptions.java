/*
 * Attaches a suppressed exception to its cause, skipping the self case that Throwable rejects.
 */
package app.core;

public final class SuppressedExceptions {
	public static void add(Throwable cause, Throwable suppressed) {
		if (cause != suppressed) {
			cause.addSuppressed(suppressed);
		}
	}
}
