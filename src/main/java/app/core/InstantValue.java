/*
 * Wraps a java.time Instant, and equality, hashing and text all come from it. MIN and MAX hold the
 * extremes of java.time's range.
 */
package app.core;

import java.time.Instant;

/**
 * A moment on the UTC time-line, within java.time's range.
 */
public final class InstantValue {
	public static final Object Companion = new Object();
	public static final InstantValue MIN = new InstantValue(Instant.MIN);
	public static final InstantValue MAX = new InstantValue(Instant.MAX);
	public final Instant instant;

	public InstantValue(Instant instant) {
		this.instant = instant;
	}

	@Override
	public boolean equals(Object other) {
		// Equal only to another InstantValue with an equal instant. A bare Instant is never equal
		// to it.
		return other instanceof InstantValue && ((InstantValue) other).instant.equals(instant);
	}

	@Override
	public int hashCode() {
		return instant.hashCode();
	}

	@Override
	public String toString() {
		// Gives the Instant's ISO-8601 text.
		return instant.toString();
	}
}
