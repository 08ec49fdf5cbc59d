package app.core;

/**
 * Creates a new instance on each call; an implementer gives one of the two forms.
 */
public interface InstanceProvider {
	/**
	 * Each default calls the other, so overriding neither recurses until StackOverflowError.
	 */
	default Object createValue() {
		return get();
	}

	default Object get() {
		return createValue();
	}
}
