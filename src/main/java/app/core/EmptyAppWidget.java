/*
 * An app widget whose updateAppWidget leaves the RemoteViews untouched; it only passes its context
 * to AppWidgetBase.
 */
package app.core;

import android.content.Context;
import android.widget.RemoteViews;

public final class EmptyAppWidget extends AppWidgetBase {
    @Override
    public final void updateAppWidget(RemoteViews remoteViews) {
    }

    public EmptyAppWidget(Context context) {
        super(context);
    }
}
