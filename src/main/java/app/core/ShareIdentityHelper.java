/*
 * Turns sharing of the caller's identity on or off for the given activity options.
 */
package app.core;

import android.app.ActivityOptions;

public final class ShareIdentityHelper {
	public static void setShareIdentity(ActivityOptions options, boolean enabled) {
		options.setShareIdentityEnabled(enabled);
	}
}
