/*
 * Shows a settings screen inside a ScrollView, which becomes the owner's view, and builds the
 * icon-size slider. The rows use dp to turn density-independent sizes into pixels. bindSeekBar
 * maps the preference's min-to-max range, in steps, onto slider positions that start at 0. It
 * passes the user's moves to an IconSizeSeekBarAction along with the slider and its label.
 */
package app.core;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;

/**
 * Shows a settings screen as a scrolling list of its rows, and binds the icon-size slider.
 */
public class SettingsPage extends ViewOwner {
    public final Context context;

    public SettingsPage(Context context) {
        this.context = context;
    }

    public void show(PreferenceScreenItem screen) {
        ScrollView scroll = new ScrollView(context);
        scroll.addView(screen.createView(this));
        // Each call builds a fresh ScrollView and replaces the previous view.
        view = scroll;
    }

    int dp(int value) {
        // The result is rounded to the nearest pixel, so 56dp at density 2.625 becomes 147 pixels.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Adds the slider and its value label to the row; the action runs while dragging and on letting go. */
    public LinearLayout bindSeekBar(IntSeekPreference preference, LinearLayout row) {
        ModernSeekBar seekBar = new ModernSeekBar(context);
        TextView label = new TextView(context);
        // Positions count steps from min, with integer division. With min 20, max 100 and step 10,
        // the slider runs from 0 to 8, and a value of 60 sits at position 4.
        seekBar.setMax((preference.max - preference.min) / preference.step);
        seekBar.setProgress((preference.value - preference.min) / preference.step);
        label.setText((CharSequence) preference.formatter.format(preference.value));
        BinaryFunction action = new IconSizeSeekBarAction(preference, this, seekBar, label);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only the user's drags run the action, with false because the gesture is still
                // going on.
                if (fromUser) {
                    action.invoke(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Letting go runs the action once more, at the final position, with true.
                action.invoke(bar.getProgress(), true);
            }
        });
        row.addView(seekBar);
        row.addView(label);
        return row;
    }
}
