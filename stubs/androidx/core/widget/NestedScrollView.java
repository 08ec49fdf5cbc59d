// Stand-in for androidx.core's NestedScrollView: a vertical ScrollView that flings through its scroller.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Unlike androidx's NestedScrollView, this view takes no part in nested scrolling and does not
 * scroll on touch; only fling and scrollTo move it.
 */
public class NestedScrollView extends FrameLayout {
    public final OverScroller mScroller;

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public void fling(int velocityY) {
        if (getChildCount() > 0) {
            int range = Math.max(0, getChildAt(0).getHeight() - getHeight());
            mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, range);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** Pixels one vertical scroll unit moves: the theme's list item height. */
    public float getVerticalScrollFactorCompat() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, value, true)) {
            return value.getDimension(getResources().getDisplayMetrics());
        }
        return 48 * getResources().getDisplayMetrics().density;
    }
}
