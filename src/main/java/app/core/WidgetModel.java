/*
 * Reports whether an app widget id is bound by asking AppWidgetManager for its info; a null answer
 * means the id is not bound.
 */
package app.core;

import android.appwidget.AppWidgetManager;

/** The app widgets bound on this device. */
public final class WidgetModel {
    public final AppWidgetManager manager;

    public WidgetModel(AppWidgetManager manager) {
        this.manager = manager;
    }

    public boolean isBound(int appWidgetId) {
        return manager.getAppWidgetInfo(appWidgetId) != null;
    }
}
