// Stand-in for appcompat's ActionMenuView (Android archive): holds its menu callbacks.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.MenuItemClickListener;
import app.core.MenuModeListener;

public class ActionMenuView extends LinearLayout {
    /** The menu builder callback. */
    public MenuModeListener menuBuilderCallback;
    /** The item click listener. */
    public MenuItemClickListener onMenuItemClickListener;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
