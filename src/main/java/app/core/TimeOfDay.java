/*
 * Wraps one LocalTime, fixed when the object is built.
 */
package app.core;

import java.time.LocalTime;

public final class TimeOfDay {
	public final LocalTime localTime;

	public TimeOfDay(LocalTime localTime) {
		this.localTime = localTime;
	}
}
