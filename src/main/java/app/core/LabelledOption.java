/*
 * Option built on BaseOption that always passes true as its fifth argument and adds a fixed label
 * and summary.
 */
package app.core;

public final class LabelledOption extends BaseOption {

	public final String label;
	public final String summary;

	public LabelledOption(int first, int second, int third, int fourth, OptionChoice optionChoice, String label, String summary, int defaultsMask) {
		// Bit 32 of defaultsMask drops the choice: a mask of 33 passes null, while 16 passes
		// optionChoice.
		super(first, second, third, fourth, true, (defaultsMask & 32) != 0 ? null : optionChoice);
		this.label = label;
		this.summary = summary;
	}
}
