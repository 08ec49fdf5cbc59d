/*
 * Tracks the referrer binding on the client. On connect it installs a new service proxy built from
 * the client's owner cast to a Context, records itself as the client's lock and sets state 2. On
 * disconnect it drops the proxy and sets state 0.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Binds the install referrer client to the referrer service: connected is state 2, disconnected 0. */
public final class ReferrerServiceConnection implements ServiceConnection {
    private final ConnectionManager client;

    public ReferrerServiceConnection(ConnectionManager client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.listeners = new ReferrerServiceProxy((Context) client.owner);
        client.lock = this;
        client.state = 2;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.listeners = null;
        client.state = 0;
    }
}
