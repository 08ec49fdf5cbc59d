/*
 * Watches touches on a RecyclerView and, when a drag starts with the list already at its top,
 * peeks the status bar once the finger moves far enough down, then hides it when the finger comes
 * back up or lifts. The constructor converts the centimetre distances to pixels using the
 * display's vertical dpi and leaves the listener disarmed. onTouch arms it on each qualifying DOWN
 * and carries downY and statusBarPeeked across the moves of that gesture. expandStatusPanel and
 * openSearchFromHome either switch launcher pages or open a system panel through reflection.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public final class StatusBarGestureListener implements View.OnTouchListener {
    public static final GestureCompanion Companion = new GestureCompanion();

    public final RecyclerView recyclerView;
    public final StatusBarController actions;
    public final SuccessProvider launcherController;
    public final SharedPreferences preferences;
    /**
     * Cast to RecyclerScrollHelper before use, so any other implementation makes those calls throw
     * ClassCastException.
     */
    public final TouchTargetHandler scrollHelper;
    public final Context context;

    /**
     * Y of the first event after arming; null until then, and kept across gestures until the next
     * arming overwrites it.
     */
    public Float downY;
    /**
     * Set once a peek crossing is registered, so peek and hide each fire once per crossing instead
     * of on every move.
     */
    public boolean statusBarPeeked;
    /**
     * Only 1 (armed, tracking a drag from the list's top) and 2 (disarmed) are assigned here.
     */
    public int gestureState;
    public final float peekDistance;
    public final float hysteresisDistance;
    public final float flingVelocityThreshold;
    public long lastUpTime;
    public boolean awaitingDownY;
    public MotionEvent lastEvent;
    /**
     * Fed each armed event in onTouch, and only when it is non-null.
     */
    public VelocityTracker velocityTracker;


    public StatusBarGestureListener(RecyclerView recyclerView, StatusBarController actions, 
    SuccessProvider launcherController, SharedPreferences preferences, 
    TouchTargetHandler scrollHelper) {
        this.recyclerView = recyclerView;
        this.actions = actions;
        this.launcherController = launcherController;
        this.preferences = preferences;
        this.scrollHelper = scrollHelper;
        this.context = recyclerView.getContext();
        ViewConfiguration configuration = ViewConfiguration.get(context);

        PreferenceObserver.Companion.getClass();
        // pixels per centimetre along the vertical axis
        float dpi = (context.getResources().getDisplayMetrics().ydpi / 2.54F);
        float peekDistanceCm = 2.5F;
        float hysteresisDistanceCm = 0.7F;
        // Example: ydpi 400 gives about 157.5 px per cm, so peekDistance is about 393.7 px and
        // hysteresisDistance about 110.2 px.
        this.peekDistance = peekDistanceCm * dpi;
        this.hysteresisDistance = hysteresisDistanceCm * dpi;
        // Thirty times the platform's scaled minimum fling velocity, in pixels per second.
        this.flingVelocityThreshold = (float) 30 * configuration.getScaledMinimumFlingVelocity();
        // State 2 makes onTouch return at once; a touch going down at the list's top arms it.
        this.gestureState = 2;
    }

    public final void expandStatusPanel(boolean isSettingsPanel) {
        // Unless the flag says to keep it, the list is scrolled back before anything else happens.
        if (!FeatureFlags.KEEP_SCROLL_ON_PANEL_OPEN) {
            RecyclerView view = this.recyclerView;
            ((RecyclerScrollHelper)this.scrollHelper).resetScroll(view);
        }

        SuccessProvider controller = this.launcherController;
        // On the search page with HOME_SEARCH on (default true), the gesture returns to home and
        // opens no panel.
        if ((controller.getCurrentPage() == LauncherPage.SEARCH) && this.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            controller.showHome();
            return;
        }

        Context context = this.context;
        // StatusBarManager is hidden API, so it is reached through reflection
        try {
            if (isSettingsPanel) {
                Method expandSettingsPanelMethod = Class.forName("android.app.StatusBarManager").getMethod("expandSettingsPanel");
                Object service = context.getSystemService("statusbar");
                expandSettingsPanelMethod.invoke(service);
            } else {
                Method expandNotificationsPanelMethod = Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel");
                Object service2 = context.getSystemService("statusbar");
                expandNotificationsPanelMethod.invoke(service2);
            }
        } catch (Exception e) {

            // Any failure in looking up or invoking the method goes to ErrorLogger.log and is not
            // rethrown.
            ErrorLogger.log(e);
        }
    }


    /**
     * Resets the scroll and switches to search only when on HOME with the HOME_SEARCH preference
     * on; otherwise it does nothing.
     */
    public final void openSearchFromHome() {
        SuccessProvider controller = this.launcherController;
        if ((controller.getCurrentPage() == LauncherPage.HOME)
            && this.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            RecyclerView view = this.recyclerView;

            ((RecyclerScrollHelper)this.scrollHelper).resetScroll(view);
            controller.showSearch();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // canScrollVertically(-1) being false means the list is at its top. This runs before the
        // state check, so a fresh DOWN can re-arm a disarmed listener.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !this.recyclerView.canScrollVertically(-1)) {
            this.gestureState = 1;
            this.awaitingDownY = true;
        }
        if (this.gestureState == 2)
            return false;

        // The first event after arming supplies the reference Y for the thresholds.
        if (this.awaitingDownY) {
            this.downY = event.getY();
            this.awaitingDownY = false;
        }

        this.lastEvent = event;

        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(event);
        }

        int action = event.getActionMasked();
        // Every branch returns false, so the events are never consumed and the RecyclerView still
        // scrolls as usual.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (this.gestureState == 1) {
                    Float downY = this.downY;

                    if (downY != null) {
                        // The bar peeks once the finger passes the peek distance downward and
                        // hides once it comes back above it by the hysteresis distance, and
                        // statusBarPeeked keeps each action from repeating on every move.
                        float threshold = downY.floatValue() + this.peekDistance;
                        if (this.statusBarPeeked) {
                            if (event.getY() < threshold - this.hysteresisDistance) {
                                ((StatusBarControllerImpl)this.actions).host.dispatch(StatusBarAction.HIDE_STATUS_BAR);
                                this.statusBarPeeked = false;
                            }
                        } else {
                            if (event.getY() > threshold) {
                                // On the search page no peek is dispatched, yet statusBarPeeked is
                                // still set, so the later hide is still dispatched.
                                if (this.launcherController.getCurrentPage() != LauncherPage.SEARCH) {
                                    ((StatusBarControllerImpl)this.actions).host.dispatch(StatusBarAction.PEEK_STATUS_BAR);
                                }
                                this.statusBarPeeked = true;
                            }
                        }
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger hides a peeked bar and disarms the listener.
                if (this.statusBarPeeked) {
                    ((StatusBarControllerImpl)this.actions).host.dispatch(StatusBarAction.HIDE_STATUS_BAR);
                    this.statusBarPeeked = false;
                }
                // Disarms until the next DOWN at the list's top.
                this.gestureState = 2;
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                // Records when a secondary finger was lifted.
                this.lastUpTime = event.getEventTime();
                return false;
            default:
                return false;

        }
    }

}
