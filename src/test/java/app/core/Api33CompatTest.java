/*
 * Checks under Robolectric that the Api33Compat helpers return what the platform calls give. These
 * are the app's own package info, a parcelable read by key from a bundle, and an accessibility
 * node's unique id and text-selectable flag.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Api33CompatTest {
    @Test
    public void wrapsThePlatformCalls() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getPackageName(),
                Api33Compat.getPackageInfo(context.getPackageManager(), context).packageName);
        Bundle bundle = new Bundle();
        ParcelableInfo info = new ParcelableInfo();
        bundle.putParcelable("info", info);
        assertSame(info, Api33Compat.getParcelableExtra("info", bundle));
        // An absent key gives null rather than throwing.
        assertNull(Api33Compat.getParcelableExtra("none", bundle));
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // These are set first so the getters have known values to return.
        node.setUniqueId("n1");
        node.setTextSelectable(true);
        assertEquals("n1", Api33Compat.getNodeUniqueId(node));
        assertTrue(Api33Compat.isNodeTextSelectable(node));
    }
}
