package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Sets up a text layout builder the way a TextView would lay out its text.
 */
public abstract class TextLayoutStyler {
    public abstract void applyTextDirection(StaticLayout.Builder builder, TextView tv);
}
