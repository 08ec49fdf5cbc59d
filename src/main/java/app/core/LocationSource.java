/*
 * Holds context, delegate and listener slots that each constructor fills differently. Delegate and
 * listener are volatile, so other threads see their latest writes.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public final class LocationSource {
    public volatile Object delegate;
    public final Object context;
    public volatile Object listener;

    public LocationSource(Object context) {
        this.context = context;
    }

    /**
     * Uses the shared default context and the given provider as listener. It logs the operation
     * before creating the current-location request that becomes the delegate.
     */
    public LocationSource(ScreenStateProvider screenStateProvider) {
        DefaultLocationContext defaultContext = DefaultLocationContext.INSTANCE;
        this.context = defaultContext;
        this.listener = screenStateProvider;
        OperationLogger.logOperation("GetCurrentLocation");
        this.delegate = new CurrentLocationRequest(screenStateProvider);
    }

    /**
     * Assigns all three fields before passing this to the registrar, so the registered callback
     * sees them already set.
     */
    public LocationSource(Registrar registrar) {
        DelegateState state = new DelegateState();
        ListenerConfig config = new ListenerConfig(26);
        this.delegate = state;
        this.context = new ArrayList();
        this.listener = config;
        registrar.register(new LocationSourceCallback(this));
    }

    /**
     * Reads a boolean from the app's manifest meta-data and defaults to false. Any failure inside
     * the try, including a missing meta-data bundle, is logged and yields false. The context must
     * be an Android Context, since the cast happens before the try.
     */
    public boolean isBillingTestingEnabled() {
        Context context = (Context)this.context;
        boolean result = false;
        int flags = 128; // PackageManager.GET_META_DATA
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Bundle bundle = packageManager.getApplicationInfo(packageName, flags).metaData;
            Boolean defaultValue = false;
            String key = "com.google.android.play.billingclient.enableBillingOverridesTesting";
            result = bundle.getBoolean(key, defaultValue);
            return result;
        } catch (Exception e) {
            String tag = "BillingClient";
            BillingLogger.log(tag);
            return result;
        }
    }

}
