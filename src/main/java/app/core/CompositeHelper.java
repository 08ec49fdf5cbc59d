package app.core;

import android.widget.EditText;

/** Builds a part from a source and its values; also holds a text field for the holder that edits it. */
public final class CompositeHelper extends WiredFactory {
    public final int kind;
    public final EditText text;

    public CompositeHelper(Object source, int kind, Object value) {
        super(source, value);
        this.kind = kind;
        // A built part has no text field; only the EditText constructor sets one.
        this.text = null;
    }

    public CompositeHelper(EditText text) {
        // The text-field form always has kind 0.
        this.kind = 0;
        this.text = text;
    }
}
