package app.core;

/**
 * The fields a date-time parse found: date, time and UTC offset, each possibly partial.
 */
public final class ParsedComponents {
	public final PartialOffset offset = new PartialOffset();
	public final PartialTime time = new PartialTime();
	/**
	 * All date fields start null; toDate reports the first one missing.
	 */
	public final PartialDate date = new PartialDate(null, null, null, null);
}
