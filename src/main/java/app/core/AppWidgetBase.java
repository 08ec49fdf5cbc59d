package app.core;

import android.content.Context;
import android.widget.RemoteViews;

/** An app widget of this app: fills the remote views it is given on each update. */
public abstract class AppWidgetBase {
    public final Context context;

    public AppWidgetBase(Context context) {
        this.context = context;
    }

    /**
     * Called on each update; fills the views passed in.
     */
    public abstract void updateAppWidget(RemoteViews remoteViews);
}
