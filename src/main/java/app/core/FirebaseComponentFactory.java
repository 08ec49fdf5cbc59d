/*
 * Creates one of three components from a dependency resolver, choosing the branch by the index
 * stored at construction. Index 0 builds a ManagedComponent from the resolved context, options,
 * dependency set and deferred provider, plus an Executor looked up with the registry as key; the
 * other branches hand the registry and resolver to a registrar.
 */
package app.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int index;
    public final ComponentRegistry registry;

    public FirebaseComponentFactory(ComponentRegistry componentRegistry, int index) {
        this.index = index;
        this.registry = componentRegistry;
    }

    @Override // app.core.ComponentFactory
    public final Object create(DependencyResolver dependencyResolver) {
        switch (this.index) {
            case 0:
                return new ManagedComponent((Context) dependencyResolver.get(Context.class), ((OptionsProvider) dependencyResolver.get(OptionsProvider.class)).getOptions(), dependencyResolver.getSet(DependencyType.class), dependencyResolver.getDeferred(DeferredProvider.class), (Executor) dependencyResolver.get(this.registry));
            case 1:
                return FirebaseMessagingRegistrar.create(this.registry, dependencyResolver);
            // Any index other than 0 or 1, negatives included, lands here.
            default:
                return RemoteConfigRegistrar.create(this.registry, dependencyResolver);
        }
    }
}
