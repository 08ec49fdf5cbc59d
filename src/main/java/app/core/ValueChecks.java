/*
 * Compares two objects where either may be null: two nulls are equal, one null is not.
 */
package app.core;

import java.util.Objects;

public final class ValueChecks {
	public static boolean areEqual(Object first, Object second) {
		return Objects.equals(first, second);
	}
}
