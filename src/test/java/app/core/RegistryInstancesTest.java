/*
 * Checks that getInstance returns DEFAULT_INSTANCE on every call, so all callers share one
 * registry.
 */
package app.core;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RegistryInstancesTest {
    @Test
    public void givesTheOneRegistry() {
        assertSame(RegistryInstances.DEFAULT_INSTANCE, RegistryInstances.getInstance());
        assertSame(RegistryInstances.getInstance(), RegistryInstances.getInstance());
    }
}
