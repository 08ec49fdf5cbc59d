// Stand-in for Material's FloatingActionButton (Android archive): an image button that shows and hides.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hide() under the name the app calls. */
    public void ntyOYz9NAT9() {
        setVisibility(GONE);
    }

    /** show() under the name the app calls; the flag says the user asked for it. */
    public void DwWDwKdVhsIJcD8J6weBW3(boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
