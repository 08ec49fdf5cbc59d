/*
 * Static wrappers around Android calls that exist only from API level 33: package lookup with
 * PackageInfoFlags, a node's unique id, its text selectability, and the class-typed
 * Bundle.getParcelable. None of them checks the SDK level, so callers must.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class Api33Compat {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request only the basic PackageInfo fields; an unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static Object getParcelableExtra(String str, Bundle bundle) {
        return bundle.getParcelable(str, ParcelableInfo.class);
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }
}
