package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs on a view once it has focus; kind 1 shows the keyboard for it.
 */
public final class FocusedViewTask implements Runnable {
    private final View view;
    public final int kind;

    public FocusedViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
