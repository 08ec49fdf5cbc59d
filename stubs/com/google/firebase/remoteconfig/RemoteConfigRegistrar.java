// Stand-in for Firebase Remote Config's registrar: builds a remote config component holding its context and executor.
package com.google.firebase.remoteconfig;

import android.content.Context;

import app.core.ComponentRegistry;
import app.core.DependencyResolver;

import java.util.concurrent.Executor;

public final class RemoteConfigRegistrar {
    public final Context context;
    public final Executor executor;

    private RemoteConfigRegistrar(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public static Object create(ComponentRegistry registry, DependencyResolver resolver) {
        return new RemoteConfigRegistrar((Context) resolver.get(Context.class), (Executor) resolver.get(registry));
    }
}
