package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Test certificates are honoured only in a debuggable build of this app.
 */
public final class GmsSignatureChecker {
	/**
	 * True only for a debuggable build; a release build gives false.
	 */
	public static boolean check(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
