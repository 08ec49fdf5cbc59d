/*
 * Singleton ShortcutHelper that equals any IconAssistant instance, with a fixed hash code and the
 * class name as its string.
 */
package app.core;

public final class IconAssistant extends ShortcutHelper {
	public static final IconAssistant INSTANCE = new IconAssistant();

	@Override
	public final boolean equals(Object other) {
		return this == other ||
				other instanceof IconAssistant;
	}

	@Override
	public final int hashCode() {
		return -878675080;
	}

	@Override
	public final String toString() {
		return "IconAssistant";
	}
}
