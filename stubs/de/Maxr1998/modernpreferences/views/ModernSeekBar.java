// Stand-in for the preferences library's seek bar: a plain platform SeekBar.
package de.Maxr1998.modernpreferences.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ModernSeekBar extends SeekBar {
    public ModernSeekBar(Context context) {
        super(context);
    }

    public ModernSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
