/*
 * Exercises several roles of the connection manager, each set up through a different constructor:
 * playing a click haptic, reporting billing errors with a follow-up runnable, and gating the
 * install-referrer call on a connected service. It also covers a shared connectivity watcher that
 * notifies listeners and registers its receiver on the application context. The watcher tests
 * clear the shared instance first, so each one builds a new watcher.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aClickPlaysTheComposedEffectElseTheFallbackFeedback() {
        // The vibrator is set to support only the click primitive, and that setting is what
        // separates the two managers' outcomes below.
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        shadowOf(vibrator).setSupportedPrimitives(List.of(VibrationEffect.Composition.PRIMITIVE_CLICK));
        RecyclerScrollHelper helper = new RecyclerScrollHelper(vibrator, true);
        View view = new View(context);

        // This manager's composer adds the supported click primitive, so the click plays on the
        // vibrator as a composed effect with one primitive segment.
        new ConnectionManager(helper, vibrator, 1, c -> ((HapticComposer) c).addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1f))
                .onViewClicked(view);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1, shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects().size());

        // The second manager, built with 2 and a composer that adds a thud the vibrator does not
        // list, instead performs the view's keyboard-tap haptic feedback.
        new ConnectionManager(helper, vibrator, 2, c -> ((HapticComposer) c).addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, 1f))
                .onViewClicked(view);
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(view).lastHapticFeedbackPerformed());
    }

    @Test
    public void billingErrorsReportTheirCodeThenRunTheRunnable() {
        BillingConnection connection = new BillingConnection();
        int[] runs = {0};
        // The runnable counts its own runs, so the final count of 2 shows it ran once for each
        // error handled.
        ConnectionManager manager = new ConnectionManager(connection, 0, null, () -> runs[0]++);
        manager.handleError(new TimeoutException());
        manager.handleError(new IOException());
        // A timeout is reported as code 114 and a plain IOException as 107, each paired with 28,
        // in the order the errors were handled.
        assertArrayEquals(new int[] {114, 28}, connection.failures.get(0));
        assertArrayEquals(new int[] {107, 28}, connection.failures.get(1));
        assertEquals(2, runs[0]);
    }

    @Test
    public void theInstallReferrerNeedsAConnectedService() throws Exception {
        ConnectionManager client = new ConnectionManager(context, 3);
        // Before any service connection, asking for the referrer throws IllegalStateException.
        assertThrows(IllegalStateException.class, client::getInstallReferrer);
        // Calling onServiceConnected by hand moves the client to state 2. After that the referrer
        // call succeeds and returns details whose referrer string is null.
        new ReferrerServiceConnection(client).onServiceConnected(null, null);
        assertEquals(2, client.getState());
        assertNull(client.getInstallReferrer().getInstallReferrer());
    }

    @Test
    public void theNetworkWatcherTellsListenersOfTypeChanges() {
        ConnectionManager.instance = null;
        ConnectionManager watcher = ConnectionManager.getInstance(context);
        int[] seen = {-1};
        // The listener is stored behind a weak reference, so the local variable is what keeps it
        // reachable for the length of the test.
        StateListener listener = state -> seen[0] = state;
        ((CopyOnWriteArrayList<Object>) watcher.listeners).add(new WeakReference<>(listener));
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);

        // A connected Wi-Fi network is reported to listeners as state 2. No active network is
        // reported as state 1, and the watcher keeps that as its own state too.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is delivered on the main looper, so idling the looper runs the watcher's
        // receiver before the check.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen[0]);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen[0]);
        assertEquals(1, watcher.getState());
    }

    @Test
    public void theSharedWatcherIsRegisteredOnTheApplicationNotTheActivity() {
        ConnectionManager.instance = null;
        // Even though an activity is passed in, the last registered receiver is an action receiver
        // whose context is the application's base context. The watcher is therefore registered
        // through the application.
        ConnectionManager.getInstance(Robolectric.buildActivity(Activity.class).create().get());
        List<ShadowApplication.Wrapper> receivers = shadowOf((Application) context).getRegisteredReceivers();
        ShadowApplication.Wrapper watcher = receivers.get(receivers.size() - 1);
        assertTrue(watcher.broadcastReceiver instanceof ActionReceiver);
        assertSame(((Application) context).getBaseContext(), watcher.context);
    }
}
