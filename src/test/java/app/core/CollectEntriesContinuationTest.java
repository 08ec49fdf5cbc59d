/*
 * Checks that collecting entries from a host's survey tiles keeps only the tiles that have an
 * answer, in tile order. It also checks that the continuation reports the work as handled.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectEntriesContinuationTest {

    @Test
    public void exchangesComeFromTheAnsweredTiles() {
        HostActivity activity = new HostActivity();
        activity.tileHost.items.add(new SurveyItem("q1", "a1"));
        activity.tileHost.items.add(new SurveyItem("q2", null));
        activity.tileHost.items.add(new SurveyItem("q3", "a3"));
        SurveyScope scope = new SurveyScope(activity);
        assertSame(HandledResult.INSTANCE, new CollectEntriesContinuation(scope, null).invoke(activity.tileHost, null));
        List<Exchange> exchanges = scope.exchanges;
        // The q2 tile has a null answer, so the three tiles yield two exchanges: q1 with a1 and q3
        // with a3.
        assertEquals(2, exchanges.size());
        assertEquals("q1", exchanges.get(0).question);
        assertEquals("a3", exchanges.get(1).answer);
    }
}
