// Stand-in for appcompat's Toolbar (Android archive): a bar holding its menu host.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.MenuHostHelper;

/**
 * Unlike appcompat's Toolbar, which extends ViewGroup, this stub lays out as a LinearLayout.
 */
public class Toolbar extends LinearLayout {
    /** The menu host helper. */
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
