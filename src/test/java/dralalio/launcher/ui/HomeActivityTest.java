/*
 * Starts HomeActivity under Robolectric and drives it only with touch events sent through
 * dispatchTouchEvent. One test checks that the widget host listens while the activity is started
 * and stops when it stops. It also checks the one favourite, its top padding, and that tapping the
 * favourite starts an activity. The other test flings vertically to move between the home and
 * search pages.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.core.LauncherPage;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startsHomeWithItsPartsGoing() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertTrue(shadowOf(home.widgetHost).isListening());
        assertEquals(1, home.favoritesList.getAdapter().getItemCount());
        // The favourites sit below the clock and calendar rows, as the padding controller sized them.
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.favorites_top_padding_min_default),
                home.favoritesList.getPaddingTop());
        // A tap on a favourite, sent through the activity, starts its app.
        int[] at = new int[2];
        // The tap lands 5 px inside the first favourite's window position. Down and up come at one
        // spot 50 ms apart, so they count as a tap rather than a drag.
        home.favoritesList.getChildAt(0).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // The click is posted to the main looper on ACTION_UP rather than run at once, so the
        // looper must be idled before the started activity shows up.
        shadowOf(Looper.getMainLooper()).idle();
        // The single favourite resolves to HomeActivity's own component name.
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        controller.stop();
        assertFalse(shadowOf(home.widgetHost).isListening());
    }

    @Test
    public void flingUpOpensSearchAndFlingDownReturnsHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Moving from y 400 to y 100 is an upward fling that opens search. Moving from 100 to 400
        // goes back home.
        fling(home, 400, 100);
        assertSame(LauncherPage.SEARCH, home.getCurrentPage());
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_field).getVisibility());
        fling(home, 100, 400);
        assertSame(LauncherPage.HOME, home.getCurrentPage());
        assertEquals(View.GONE, home.findViewById(R.id.search_field).getVisibility());
    }

    /**
     * Sends three events 10 ms apart at x 100, with the move at the midpoint. 300 px in 20 ms is
     * 15 px per ms, about 15000 px per second, which is fast enough to read as a fling rather than
     * a slow drag.
     */
    private static void fling(HomeActivity home, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
