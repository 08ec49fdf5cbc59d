package app.core;

import android.view.View;

/**
 * Something that shows a view; view is null while it has none.
 */
public class ViewOwner {
    /**
     * Check for null before use.
     */
    public View view;
}
