package app.core;

/**
 * Defaults a date-time parse starts from.
 */
public final class FormatDefaults {
	/**
	 * One shared instance is enough: the class holds no state.
	 */
	public static final FormatDefaults DEFAULT = new FormatDefaults();
}
