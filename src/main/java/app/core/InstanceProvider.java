package app.core;

/**
 * Creates a new instance on each call.
 */
public interface InstanceProvider {
	Object createValue();
}
