/*
 * Builds the provider on the application context rather than the context passed in.
 */
package app.core;

import android.content.Context;

public final class AppOpsProviderFactory {
	public static AppOpsProvider get(Context context) {
		return new AppOpsProvider(context.getApplicationContext());
	}
}
