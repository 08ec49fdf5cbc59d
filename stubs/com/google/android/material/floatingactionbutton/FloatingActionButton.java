// Stand-in for Material's FloatingActionButton (Android archive): an image button that shows and hides.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the button. */
    public void hide() {
        // Hidden at once; Material animates first.
        setVisibility(GONE);
    }

    /** Shows the button; the flag says the user asked for it. */
    public void show(boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
