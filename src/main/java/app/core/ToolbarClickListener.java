package app.core;

/** A toolbar's menu item listener. */
public final class ToolbarClickListener implements MenuItemClickListener {
    public final Object toolbar;

    public ToolbarClickListener(Object toolbar) {
        this.toolbar = toolbar;
    }
}
