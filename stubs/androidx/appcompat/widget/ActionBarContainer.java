// Stand-in for appcompat's ActionBarContainer: holds the action bar's backgrounds and paints them through BackgroundDrawableWrapper.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.BackgroundDrawableWrapper;

public class ActionBarContainer extends FrameLayout {
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;
    public boolean mIsSplit;
    public boolean mIsStacked;

    public ActionBarContainer(Context context) {
        this(context, null);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are only passed to FrameLayout, so the three background fields and both
        // flags keep their defaults here. Appcompat's ActionBarContainer fills its backgrounds
        // from the action bar's background attributes.
        setBackground(new BackgroundDrawableWrapper(0, this));
    }
}
