/*
 * Checks that LocationSource reports billing overrides testing as disabled by default and as
 * enabled once the app's manifest meta-data sets the billing client flag to true. The flag is
 * changed through Robolectric's package manager shadow, and a new LocationSource is built after
 * the change.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationSourceTest {
    @Test
    public void billingOverridesTestingFollowsTheManifestFlag() {
        Context context = RuntimeEnvironment.getApplication();
        // With no meta-data at all, the answer is false.
        assertFalse(new LocationSource(context).isBillingTestingEnabled());

        Bundle metaData = new Bundle();
        metaData.putBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", true);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertTrue(new LocationSource(context).isBillingTestingEnabled());
    }
}
