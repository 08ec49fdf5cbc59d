/*
 * Checks that FirebaseComponentFactory builds a different component for each index: 0 gives a
 * ManagedComponent, 1 a FirebaseMessagingRegistrar and 2 a RemoteConfigRegistrar. Each takes its
 * inputs from a DependencyResolver that holds the options, an executor keyed by the registry and a
 * set of consumers.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;

public class FirebaseComponentFactoryTest {
    @Test
    public void buildsTheComponentOfItsIndex() {
        ComponentRegistry registry = new ComponentRegistry();
        // A direct executor runs tasks on the calling thread, and its identity lets the assertions
        // check that this exact instance is passed through.
        Executor executor = Runnable::run;
        DependencyResolver resolver = new DependencyResolver();
        resolver.put(OptionsProvider.class, new OptionsProvider("options"));
        resolver.put(registry, executor);
        resolver.addToSet(DependencyType.class, "consumer");

        // Index 0 must pull the options string, the consumer set and the registry-keyed executor
        // out of the resolver.
        ManagedComponent managed = (ManagedComponent) new FirebaseComponentFactory(registry, 0).create(resolver);
        assertEquals("options", managed.options);
        assertEquals(Set.of("consumer"), managed.consumers);
        assertSame(executor, managed.executor);
        // Index 1 must hand the same registry-keyed executor to the messaging registrar.
        assertSame(executor, ((FirebaseMessagingRegistrar) new FirebaseComponentFactory(registry, 1).create(resolver)).executor);
        assertTrue(new FirebaseComponentFactory(registry, 2).create(resolver) instanceof RemoteConfigRegistrar);
    }
}
