package app.core;

import android.content.Context;

/** A widget view bound in a scope that keeps the state it shows. */
public class ScopedWidgetView extends LauncherWidgetView {
    /**
     * Start as false and null until the view is bound.
     */
    public boolean isBound;
    public WidgetScope scope;

    public ScopedWidgetView(Context context) {
        super(context);
    }
}
