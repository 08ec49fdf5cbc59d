/*
 * Drives the home activity's status-bar gesture listener with synthetic touch events. Dragging
 * down from the top clears the fullscreen flag to peek the status bar, with a hysteresis band. A
 * fast downward fling asks the status-bar service for notifications, or for quick settings after a
 * second finger was lifted, and expanding from the search page returns home. statusBarShown reads
 * the window flag, and ShadowPanels records the requested panel in a static field.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.StatusBarManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.WindowManager;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class StatusBarGestureListenerTest {
    /**
     * JUnit builds a new instance per test, so each test gets a freshly set-up activity and its
     * own start time.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final long start = SystemClock.uptimeMillis();

    private boolean statusBarShown() {
        return (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** Sends the event as the system does, through the activity; a second finger rests at x 300. */
    private void touch(int action, float y) {
        touch(action, y, 1, SystemClock.uptimeMillis());
    }

    private void touch(int action, float y, int fingers, long time) {
        // Pointers get ids 0, 1 and so on, sit 200 px apart horizontally and share one y, so the
        // gesture only moves vertically.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 200 * i;
            coords[i].y = y;
        }
        // Every event uses start as its down time so they form one gesture, and dispatching
        // through the activity lets its own touch handling reach the listener.
        home.dispatchTouchEvent(MotionEvent.obtain(start, time, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** Records which panel the status-bar service is asked to open. */
    @Implements(StatusBarManager.class)
    public static class ShadowPanels {
        static String opened;

        @Implementation
        protected void expandNotificationsPanel() {
            opened = "notifications";
        }

        @Implementation
        protected void expandSettingsPanel() {
            opened = "settings";
        }
    }

    @Test
    public void dragPeeksPastPeekDistanceAndHidesBackAboveIt() {
        StatusBarGestureListener listener = home.statusBarListener;
        touch(MotionEvent.ACTION_DOWN, 10);
        // Past the hysteresis distance but short of the peek distance, the bar is still hidden.
        touch(MotionEvent.ACTION_MOVE, 10 + listener.hysteresisDistance + 5);
        assertEquals(false, statusBarShown());
        touch(MotionEvent.ACTION_MOVE, 10 + listener.peekDistance + 5);
        assertEquals(true, statusBarShown());
        // Within the hysteresis band the bar stays.
        touch(MotionEvent.ACTION_MOVE, 10 + listener.peekDistance - listener.hysteresisDistance + 5);
        assertEquals(true, statusBarShown());
        touch(MotionEvent.ACTION_MOVE, 10 + listener.peekDistance - listener.hysteresisDistance - 5);
        assertEquals(false, statusBarShown());
        touch(MotionEvent.ACTION_MOVE, 10 + listener.peekDistance + 5);
        // Lifting the finger after a peek hides the bar and leaves gestureState at 2.
        touch(MotionEvent.ACTION_UP, 10 + listener.peekDistance + 5);
        assertEquals(false, statusBarShown());
        assertEquals(2, listener.gestureState);
    }

    @Test
    @Config(shadows = ShadowPanels.class)
    public void flingDownOpensNotificationsOrQuickSettingsWhenASecondFingerLifted() {
        touch(MotionEvent.ACTION_DOWN, 10, 1, start);
        // Explicit timestamps fix the speed: 100 px over 20 ms, 5 px per ms, which the listener
        // treats as a fling.
        touch(MotionEvent.ACTION_MOVE, 60, 1, start + 10);
        touch(MotionEvent.ACTION_UP, 110, 1, start + 20);
        assertEquals("notifications", ShadowPanels.opened);

        touch(MotionEvent.ACTION_DOWN, 10, 1, start + 100);
        touch(MotionEvent.ACTION_MOVE, 60, 1, start + 110);
        // Pointer index 1 is packed into the action, so a second finger goes down and lifts while
        // the first keeps moving.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 2, start + 120);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 2, start + 130);
        touch(MotionEvent.ACTION_UP, 210, 1, start + 140);
        assertEquals("settings", ShadowPanels.opened);
    }

    @Test
    public void expandOnSearchPageGoesHome() {
        home.showSearch();
        home.statusBarListener.expandStatusPanel(false);
        assertSame(LauncherPage.HOME, home.getCurrentPage());
        // On home the panel is asked of the status-bar service; the page stays.
        home.statusBarListener.expandStatusPanel(true);
        assertSame(LauncherPage.HOME, home.getCurrentPage());
    }
}
