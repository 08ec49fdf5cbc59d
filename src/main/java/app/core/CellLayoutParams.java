/*
 * Margin layout parameters that also carry a span and a position for each child view.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CellLayoutParams extends ViewGroup.MarginLayoutParams {
    public int span;
    public int position;

    public CellLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CellLayoutParams(int width, int height) {
        super(width, height);
    }

    public CellLayoutParams(CellLayoutParams source) {
        super(source);
        // Position is zeroed and then copied from the source; span is not copied, so it stays 0.
        this.position = 0;
        this.position = source.position;
    }

    public CellLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        // A generic LayoutParams has no position or span, so both start at 0.
        this.position = 0;
    }
}
