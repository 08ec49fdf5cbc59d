// Stand-in for the Play Store's install referrer service: answers from this device's package records.
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

public final class ReferrerServiceProxy implements ReferrerService {
    private final Context context;

    public ReferrerServiceProxy(Context context) {
        this.context = context;
    }

    /** No store delivered the app here, so there is no referrer; the install time is the package's own. */
    public Bundle getReferrerBundle(Bundle request) throws RemoteException {
        String packageName = request.getString("package_name");
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RemoteException("Unknown package " + packageName);
        }
        Bundle answer = new Bundle();
        answer.putString("install_referrer", null);
        answer.putLong("install_begin_timestamp_seconds", info.firstInstallTime / 1000);
        answer.putLong("referrer_click_timestamp_seconds", 0);
        return answer;
    }
}
