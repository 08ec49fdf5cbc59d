/*
 * Returns new ActivityOptions with nothing set beyond the defaults.
 */
package app.core;

import android.app.ActivityOptions;

public final class BasicActivityOptions {
	public static ActivityOptions create() {
		return ActivityOptions.makeBasic();
	}
}
