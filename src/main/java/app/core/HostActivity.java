package app.core;

import android.app.Activity;

/**
 * An activity that hosts tiles and the home screen's model.
 */
public class HostActivity extends Activity implements LauncherModel {
    /**
     * Each activity instance owns its own tile host and home model.
     */
    public final TileHost tileHost = new TileHost();
    public final HomeModel homeModel = new HomeModel();
}
