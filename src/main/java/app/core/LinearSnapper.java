/*
 * Computes how far a list must scroll so that the target view's center lands on the nearest of
 * several evenly spaced column centers. Only horizontal scrolling is snapped; otherwise the offset
 * is zero.
 */
package app.core;

import android.view.View;

public final class LinearSnapper extends SnapHelperBase {

  public AxisHelper orientationHelper;

  @Override
  public final int[] calculateDistanceToFinalSnap(
      final ListLayoutManager layoutManager, final View targetView) {
    int[] out = new int[2];
    int cmp = Integer.MAX_VALUE;
    if (layoutManager.canScrollHorizontally()) {
      AxisHelper helper = orientationHelper;
      // The cached helper is rebuilt whenever the layout manager differs from the one it was made
      // for.
      if (helper == null || helper.layoutManager != layoutManager) {
        helper = orientationHelper = new AxisHelper(layoutManager, 0);
      }
      int columnCount = ((ScrollableLayout) layoutManager).getColumnCount();
      int anchor = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2;
      // This is half a column's width. With 1000 px of space and 2 columns it is 250, so the
      // centers sit at padding+250 and padding+750. A view centered at 600 with padding 0 gives
      // offsets 350 and -150, and -150 wins.
      int snapStep = helper.getTotalSpace() / (2 * columnCount);
      // pick the column center closest to the view's center
      for (int index = 0; index < columnCount; ++index) {
        int offset = anchor - ((snapStep * (2 * index) + (snapStep + helper.layoutManager.getPaddingStart())));
        if (Math.abs(offset) < Math.abs(cmp)) cmp = offset;
      }
    } else {
      cmp = 0;
    }
    // Only the x distance is filled in; the y entry stays 0.
    out[0] = cmp;
    return out;
  }
}
