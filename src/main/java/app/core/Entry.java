package app.core;

/**
 * A named, typed entry and its value.
 */
public final class Entry {
	public final String name;
	public final EntryType type;
	public final EntryValue value;

	/**
	 * All three are stored as given; none is checked for null.
	 */
	public Entry(String name, EntryType type, EntryValue value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}
}
