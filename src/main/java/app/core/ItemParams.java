/*
 * Groups the ten values a list screen is made with, each kept in a final field exactly as passed;
 * nothing is checked or copied.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What every list screen is made with.
 */
public final class ItemParams {
    public final LazyProvider scopeProvider;
    public final LazyProvider stateProvider;
    public final Context context;
    public final SharedPreferences preferences;
    public final EventRegistry registry;
    /**
     * The default execute of a LauncherModel casts the command to Runnable and runs it, so a
     * command of another type fails there.
     */
    public final LauncherModel dispatcher;
    public final PreferenceObserver owner;
    public final Navigator navigator;
    public final TouchTargetHandler itemSource;
    public final TileHost stateFactory;

    /**
     * Each argument goes into the field of the same position in declaration order; a null argument
     * stays null until a screen first uses that field.
     */
    public ItemParams(LazyProvider scopeProvider, LazyProvider stateProvider, Context context, SharedPreferences preferences,
            EventRegistry registry, LauncherModel dispatcher, PreferenceObserver owner, Navigator navigator,
            TouchTargetHandler itemSource, TileHost stateFactory) {
        this.scopeProvider = scopeProvider;
        this.stateProvider = stateProvider;
        this.context = context;
        this.preferences = preferences;
        this.registry = registry;
        this.dispatcher = dispatcher;
        this.owner = owner;
        this.navigator = navigator;
        this.itemSource = itemSource;
        this.stateFactory = stateFactory;
    }
}
