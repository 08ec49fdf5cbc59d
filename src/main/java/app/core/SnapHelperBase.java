package app.core;

import android.view.View;

/**
 * Works out how far a list must still scroll so that a view comes to rest at its snap point.
 */
public abstract class SnapHelperBase {
    /**
     * Gives the distances still to scroll for targetView to rest at its snap point.
     */
    public abstract int[] calculateDistanceToFinalSnap(ListLayoutManager layoutManager, View targetView);
}
