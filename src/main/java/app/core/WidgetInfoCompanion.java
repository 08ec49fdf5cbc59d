package app.core;

import java.util.List;

/** Finds placed widgets among the home items. */
public final class WidgetInfoCompanion {
    /** The first widget of that kind among the items that is still bound to a provider, or null. */
    public static WidgetInfo findWidget(WidgetModel model, List items, WidgetType type) {
        for (Object item : items) {
            if (item instanceof WidgetInfo) {
                WidgetInfo info = (WidgetInfo) item;
                // The type is compared by identity; widgets no longer bound to a provider are
                // skipped.
                if (info.type == type && model.isBound(info.appWidgetId)) {
                    return info;
                }
            }
        }
        // Null when no bound widget of that kind is found, including for an empty list.
        return null;
    }
}
