package app.core;

import android.view.View;

/**
 * Redraws a page after a setting changed.
 */
public interface ViewRefresher {
    /**
     * Redraws the given view.
     */
    void refresh(View view);
}
