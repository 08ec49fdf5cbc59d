package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The home screen's flings: down opens the notification shade (the quick settings when a second
 * finger lifted during the swipe), up opens search.
 */
public final class HomeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final StatusBarGestureListener statusBar;

    public HomeGestureListener(StatusBarGestureListener statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        // Mostly horizontal flings, exact diagonals included, are left to other handlers.
        if (Math.abs(velocityY) <= Math.abs(velocityX)) {
            return false;
        }
        if (velocityY > 0) {
            // Quick settings when a finger lifted after this gesture began; a null down event
            // always opens the shade.
            statusBar.expandStatusPanel(down != null && statusBar.lastUpTime >= down.getEventTime());
        } else {
            statusBar.openSearchFromHome();
        }
        return true;
    }
}
