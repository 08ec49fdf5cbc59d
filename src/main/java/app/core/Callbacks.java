package app.core;

import android.view.View;

import java.util.function.Consumer;

/**
 * The listener that clicked views are handed to.
 */
public final class Callbacks {
    /**
     * Every clicked view goes to this one consumer; the constructor does not reject null.
     */
    public final Consumer<View> listener;

    public Callbacks(Consumer<View> listener) {
        this.listener = listener;
    }
}
