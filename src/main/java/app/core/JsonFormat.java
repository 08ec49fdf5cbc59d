/*
 * Wraps one JsonSettings object, kept by reference, not copied.
 */
package app.core;

public final class JsonFormat {
	public final JsonSettings settings;

	public JsonFormat(JsonSettings settings) {
		this.settings = settings;
	}
}
