// Stand-in for Firebase Messaging's registrar: builds a messaging component holding its context and executor.
package com.google.firebase.messaging;

import android.content.Context;

import app.core.ComponentRegistry;
import app.core.DependencyResolver;

import java.util.concurrent.Executor;

/**
 * Builds a component holding a Context and an Executor, both fetched from the resolver.
 */
public final class FirebaseMessagingRegistrar {
    public final Context context;
    public final Executor executor;

    private FirebaseMessagingRegistrar(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public static Object create(ComponentRegistry registry, DependencyResolver resolver) {
        return new FirebaseMessagingRegistrar((Context) resolver.get(Context.class), (Executor) resolver.get(registry));
    }
}
