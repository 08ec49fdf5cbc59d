/*
 * Tests WidgetHost against a HomeActivity built and set up by Robolectric. Host views are tracked
 * by widget id and dropped on delete. Repeated requests to listen are counted once, and starting
 * to listen applies a bound view's pending state. Provider changes reach update listeners as code
 * 8.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.appwidget.AppWidgetHostView;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetHostTest {
    /**
     * Each test gets a fresh activity, because the field is initialised per test instance.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void makesAndRemovesHostViews() {
        WidgetHost host = home.widgetHost;
        AppWidgetHostView view = host.onCreateView(home, 5, null);
        assertSame(view, host.widgetViews.get(5));
        host.deleteAppWidgetId(5);
        assertNull(host.widgetViews.get(5));
    }

    @Test
    public void sharedCountStartsOnceAndAppliesPendingStates() {
        ListenerCounter counter = new ListenerCounter();
        // Built with its own counter, so listening can be observed through it.
        WidgetHost host = new WidgetHost(home, counter);
        ScopedWidgetView view = new ScopedWidgetView(home);
        WidgetScopeImpl scope = new WidgetScopeImpl();
        WidgetState pending = new WidgetState(null, null, null, null, null, null, null, null, null, null, null);
        scope.pendingState = pending;
        view.scope = scope;
        // The view is bound and holds a pending state, the case in which starting to listen moves
        // that state into place.
        view.isBound = true;
        host.widgetViews.put(3, view);

        host.setListening(true);
        host.setListening(true);
        // Two requests to listen raise the counter only once.
        assertEquals(1, counter.count);
        assertSame(pending, scope.state);
        // The pending state is cleared once applied.
        assertNull(scope.pendingState);
        host.setListening(false);
        assertEquals(0, counter.count);
        // Stopping when already stopped is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, host::stopListening);
    }

    @Test
    public void providerChangesReachListenersAsCode8() {
        List<Integer> codes = new ArrayList<>();
        // The listener records each event's code.
        home.widgetHost.updateNotifier.listeners.add(event -> codes.add(event.code));
        home.widgetHost.onProvidersChanged();
        assertEquals(List.of(8), codes);
    }
}
