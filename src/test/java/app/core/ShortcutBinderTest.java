/*
 * Runs a ShortcutBinder on a view inside a host whose scope uses the unconfined dispatcher. Work
 * launched there starts on the calling thread, so its effects are visible when invoke returns. The
 * binder returns Unit, disables and hides the view, and passes that one view to the callback.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class ShortcutBinderTest {
    @Test
    public void bindsTheViewInTheHostsScope() {
        BindingHost host = new BindingHost(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        View view = new View(RuntimeEnvironment.getApplication());
        List<Object> handed = new ArrayList<>();
        Object result = new ShortcutBinder(false, false, input -> handed.add(input), 3).invoke(host, view);

        assertSame(Unit.INSTANCE, result);
        assertFalse(view.isEnabled());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(List.of(view), handed);
    }
}
