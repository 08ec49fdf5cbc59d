/*
 * Checks EdgeToEdgeWindow on a real activity window. Turning edge-to-edge on must clear
 * FLAG_TRANSLUCENT_STATUS, set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and set the light-status-bar bit
 * in the decor view's system UI visibility. Turning it off must clear that bit again.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeToEdgeWindowTest {
    @Test
    @SuppressWarnings("deprecation")
    public void turnsSystemBarDrawingOnAndItsUiFlagOff() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // The translucent flag is set first so that the assertion below proves setEdgeToEdge(true)
        // actually clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        EdgeToEdgeWindow edge = new EdgeToEdgeWindow(window, new WindowParams());

        edge.setEdgeToEdge(true);
        int flags = window.getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertEquals(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Masking with 8192 isolates the light-status-bar bit; the constant
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR has that value.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.getDecorView().getSystemUiVisibility() & 8192);

        edge.setEdgeToEdge(false);
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & 8192);
    }
}
