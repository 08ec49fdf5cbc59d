package app.core;

/**
 * Parses one animation value from the reader, scaling lengths by scale.
 */
public interface ValueParser {
	/**
	 * Length values come out multiplied by scale.
	 */
	Object parse(JsonReader reader, float scale);
}
