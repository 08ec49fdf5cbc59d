package app.core;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * A JSON reader for animation data. peek() gives token codes, BEGIN_ARRAY (1) to END_DOCUMENT
 * (10).
 */
public class JsonReader {
	public static final int BEGIN_ARRAY = 1;
	public static final int NUMBER = 7;
	private final android.util.JsonReader reader;

	public JsonReader(Reader in) {
		reader = new android.util.JsonReader(in);
		// An animation value may stand alone, outside an object or array.
		reader.setLenient(true);
	}

	public int peek() {
		try {
			// Codes are the android JsonToken ordinal plus one, so BEGIN_ARRAY is 1 and NUMBER is
			// 7.
			return reader.peek().ordinal() + 1;
		} catch (IOException e) {
			// IOException is rethrown unchecked so callers need not declare it; every method here
			// does the same.
			throw new UncheckedIOException(e);
		}
	}

	public void beginArray() {
		try {
			reader.beginArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void endArray() {
		try {
			reader.endArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean hasNext() {
		try {
			return reader.hasNext();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public double nextDouble() {
		try {
			return reader.nextDouble();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void skipValue() {
		try {
			reader.skipValue();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * True only after selectName has read a name that matched no option.
	 */
	private boolean nameRead;

	public void beginObject() {
		try {
			reader.beginObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void endObject() {
		try {
			reader.endObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean nextBoolean() {
		try {
			return reader.nextBoolean();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads the next name and gives its index among the options, or -1; a name not among them is
	 * then passed by skipName.
	 */
	public int selectName(ScreenStateProvider options) {
		try {
			String name = reader.nextName();
			for (int i = 0; i < options.names.length; i++) {
				// Names are compared exactly; the first equal option wins, so a later duplicate is
				// never returned.
				if (options.names[i].equals(name)) {
					return i;
				}
			}
			nameRead = true;
			return -1;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void skipName() {
		try {
			// After an unmatched selectName the name is already gone, so only the flag is cleared.
			// After a match the flag is unset, and the next name would be read and dropped.
			if (nameRead) {
				nameRead = false;
			} else {
				reader.nextName();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
