/*
 * Holds one ZoneOffset, a fixed shift from UTC, in a final field.
 */
package app.core;

import java.time.ZoneOffset;

public final class OffsetValue {
	public final ZoneOffset zoneOffset;

	public OffsetValue(ZoneOffset zoneOffset) {
		this.zoneOffset = zoneOffset;
	}
}
