package app.core;

import android.os.Bundle;

/** The install referrer details the referrer service gave. */
public final class ReferrerInfo {
    private final Bundle bundle;

    public ReferrerInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        // Null when the bundle has no "install_referrer" entry.
        return bundle.getString("install_referrer");
    }
}
