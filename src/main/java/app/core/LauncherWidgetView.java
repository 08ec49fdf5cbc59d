package app.core;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** The view the launcher shows an app widget in. */
public class LauncherWidgetView extends AppWidgetHostView {
    /**
     * There is only the context constructor, so this view cannot be inflated from XML.
     */
    public LauncherWidgetView(Context context) {
        super(context);
    }
}
