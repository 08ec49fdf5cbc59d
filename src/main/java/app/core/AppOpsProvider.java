/*
 * Only stores the Context it is given, for app-ops work.
 */
package app.core;

import android.content.Context;

public final class AppOpsProvider {
	public final Context context;

	public AppOpsProvider(Context context) {
		this.context = context;
	}
}
