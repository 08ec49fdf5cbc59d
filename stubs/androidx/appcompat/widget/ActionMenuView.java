// Stand-in for appcompat's ActionMenuView (Android archive): holds its menu callbacks under the names the app reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.MenuItemClickListener;
import app.core.MenuModeListener;

public class ActionMenuView extends LinearLayout {
    /** The menu builder callback (mMenuBuilderCallback). */
    public MenuModeListener ZORWlqKYPkHXuV5p3RFX042;
    /** The item click listener (mOnMenuItemClickListener). */
    public MenuItemClickListener fF1ny2YaN2FP7OSYr8fKNYZ7yn;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
