package app.core;

/** An app widget placed on the home screen: its id, kind and height in pixels. */
public final class WidgetInfo {
    /**
     * Finds placed widgets among the home items.
     */
    public static final WidgetInfoCompanion Companion = new WidgetInfoCompanion();
    public final int appWidgetId;
    public final WidgetType type;
    /**
     * In pixels, not density-independent units.
     */
    public final int height;

    public WidgetInfo(int appWidgetId, WidgetType type, int height) {
        this.appWidgetId = appWidgetId;
        this.type = type;
        this.height = height;
    }
}
