// Stand-in for appcompat's Toolbar (Android archive): a bar holding its menu host under the name the app reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends LinearLayout {
    /** The menu host helper (mMenuHostHelper) under the name the app reads. */
    public final MenuHostHelper Fr1QB8GUXP6k045WbyMt5fG = new MenuHostHelper();

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
