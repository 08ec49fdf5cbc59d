package app.core;

import android.app.Activity;

/**
 * An activity that hosts tiles.
 */
public class HostActivity extends Activity {
    public final TileHost tileHost = new TileHost();
}
