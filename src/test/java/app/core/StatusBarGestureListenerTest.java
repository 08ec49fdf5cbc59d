package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarGestureListenerTest {
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final long start = SystemClock.uptimeMillis();

    private boolean statusBarShown() {
        return (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    private void touch(int action, float y) {
        home.favoritesList.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    @Test
    public void dragPeeksPastPeekDistanceAndHidesBackAboveIt() {
        StatusBarGestureListener listener = home.statusBarListener;
        touch(MotionEvent.ACTION_DOWN, 10);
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
        touch(MotionEvent.ACTION_UP, 10 + listener.peekDistance + 5);
        assertEquals(false, statusBarShown());
        assertEquals(2, listener.gestureState);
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
