/*
 * Receives broadcasts and acts only when its kind is 5: it then reads the current network type and
 * hands it to the ConnectionManager given as target. networkType turns the ConnectivityManager
 * state into the NETWORK_TYPE_ codes. It checks for the service first, then for a connected
 * network, then the transport type.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Broadcast receiver whose kind picks its job; kind 5 passes connectivity changes to the network-type watcher. */
public final class ActionReceiver extends BroadcastReceiver {
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_OFFLINE = 1;
    public static final int NETWORK_TYPE_WIFI = 2;
    public static final int NETWORK_TYPE_CELLULAR_UNKNOWN = 6;
    public static final int NETWORK_TYPE_ETHERNET = 7;
    public static final int NETWORK_TYPE_OTHER = 8;

    private final int kind;
    private final Object target;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other kind ignores the broadcast. For kind 5 the target must be a ConnectionManager,
        // or the cast throws ClassCastException.
        if (kind == 5) {
            ConnectionManager.setState((ConnectionManager) target, networkType(context));
        }
    }

    @SuppressWarnings("deprecation")
    static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_TYPE_UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as offline (1), the same as having
        // none.
        if (info == null || !info.isConnected()) {
            return NETWORK_TYPE_OFFLINE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
            // Mobile and WiMAX both map to cellular unknown (6); no finer cellular detail is read.
            case ConnectivityManager.TYPE_WIMAX:
                return NETWORK_TYPE_CELLULAR_UNKNOWN;
            // Any other transport, for example Bluetooth or VPN, becomes other (8).
            default:
                return NETWORK_TYPE_OTHER;
        }
    }
}
