/*
 * Holds one shared default registry, created when the class loads.
 */
package app.core;

public final class Registries {
	public static final Registry DEFAULT = new Registry();
}
