/*
 * Holds mutable JSON settings; classDiscriminator starts as "type" and can be reassigned.
 */
package app.core;

public final class JsonSettings {
	public String classDiscriminator = "type";
}
