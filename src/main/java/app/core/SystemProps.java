/*
 * Holds the processor count the runtime reports, read once when the class loads.
 */
package app.core;

public final class SystemProps {
	public static final int value = Runtime.getRuntime().availableProcessors();
}
