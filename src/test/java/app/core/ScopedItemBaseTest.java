/*
 * Checks the lifecycle a scoped launcher item goes through against plain shared collaborators.
 * Attaching registers the item with the model and the preference observer and starts its coroutine
 * job. Activating pushes its pending value into the shared ItemState and hands its items to the
 * controller, and cancelling undoes both registrations and cancels the job. A second test checks
 * that a leaf takes its parent from the controller when built, and copies the state value only
 * while it is the controller's parent and only once. Each test gets ItemParams from setUp, built
 * over that test instance's own controller, state, registry, model and observer.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

@RunWith(RobolectricTestRunner.class)
public class ScopedItemBaseTest {
    static class Screen extends ScopedItemBase {
        Screen(ItemParams params, LauncherPage key, int defaultParent) {
            // Passes an empty int array, so only the page key and default parent differ between
            // screens.
            super(params, key, new int[0], defaultParent);
        }
    }

    static class Leaf extends LeafItem {
        Leaf(ItemParams params) {
            super(params, LauncherPage.SEARCH, new int[0], 16);
        }
    }

    final LauncherController controller = new LauncherController();
    final ItemState state = new ItemState();
    final EventRegistry registry = new EventRegistry();
    final DefaultLauncherModel model = new DefaultLauncherModel();
    final DefaultPreferenceObserver observer = new DefaultPreferenceObserver();
    ItemParams params;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The suppliers return these same controller and state fields, so every item built from
        // the params sees later changes to controller.parent or state.value.
        params = new ItemParams(() -> controller, () -> state, app, app.getSharedPreferences("test", Context.MODE_PRIVATE),
                registry, model, observer, null, new DefaultTouchTargetHandler(), new TileHost());
    }

    @Test
    public void attachActivateAndCancelRunThroughTheScreensParts() {
        Screen home = new Screen(params, LauncherPage.HOME, 0);
        home.onAttach();
        assertEquals(List.of(home), model.items);
        assertTrue(observer.taskQueue.contains(home));
        Job job = JobKt.getJob(home.scope.getCoroutineContext());
        assertTrue(job.isActive());

        controller.parent = home;
        home.pendingValue = List.of("a");
        home.activate();
        assertEquals(List.of("a"), state.stateValue.getValue());
        assertSame(home, state.owner);
        assertEquals(List.of(home), registry.entries);
        assertSame(home.items, controller.items);

        home.cancelScope();
        assertTrue(job.isCancelled());
        assertTrue(model.items.isEmpty());
        assertFalse(observer.taskQueue.contains(home));
    }

    @Test
    public void leafTakesTheStateValueOnceAndOnlyWhenShown() {
        Screen home = new Screen(params, LauncherPage.HOME, 0);
        controller.parent = home;
        Leaf leaf = new Leaf(params);
        // The leaf reads controller.parent while it is constructed, which is why home is made the
        // parent before the leaf is created.
        assertSame(home, leaf.parent);
        assertTrue(leaf.canInherit() && home.canInherit());

        state.value = "start";
        leaf.refreshState();
        assertEquals(null, state.stateValue.getValue());

        controller.parent = leaf;
        leaf.refreshState();
        state.value = "later";
        leaf.refreshState();
        assertEquals("start", state.stateValue.getValue());
        assertTrue(state.initialized);
        assertFalse(home.canInherit());
    }
}
