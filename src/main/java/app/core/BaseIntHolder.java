/*
 * Abstract holder that hands its int value straight to the BaseHolder constructor.
 */
package app.core;

public abstract class BaseIntHolder extends BaseHolder {

	public BaseIntHolder (int value) {
		super(value);
	}

}
