/*
 * Checks that WindowVendorSupport.getVendorApiLevel answers 0 in the plain Robolectric runtime
 * that this test runs in.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowVendorSupportTest {
    @Test
    public void answersZeroWithoutWindowExtensions() {
        assertEquals(0, WindowVendorSupport.getVendorApiLevel());
    }
}
