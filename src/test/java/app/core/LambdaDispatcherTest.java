/*
 * Tests LambdaDispatcher, which picks its behaviour from an integer kind and a target and is
 * invoked with two arguments through the call helper. Kinds 1 and 2 search a character sequence
 * for the earliest delimiter from a start index and return its position and length as a Response,
 * or null when there is none. The other kinds run callbacks, coroutine bodies, survey display,
 * disposal and selection on the target, or return a value through a lazy holder. The scope runs on
 * the unconfined dispatcher, so coroutine bodies start on the calling thread and their effects are
 * visible as soon as invoke returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import dralalio.launcher.usage.survey.SurveyController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LambdaDispatcherTest {
    /**
     * Unconfined dispatch runs launched bodies at once in the caller, so the tests can check order
     * without waiting.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Builds a fresh dispatcher for each call, so kind and target never carry over between checks.
     */
    private static Object call(int kind, Object target, Object first, Object second) {
        return new LambdaDispatcher(kind, target).invoke(first, second);
    }

    @Test
    public void splitHelpersFindTheFirstDelimiterAndItsLength() {
        // Several needles: the lowest position wins, and at one position the first needle listed.
        assertEquals(new Response(2, 1), call(1, Arrays.asList("b", "bc"), "aabcb", 0));
        // A negative start still finds matches from the beginning: "xy" at 1 beats "y" at 2, so
        // the result is position 1, length 2.
        assertEquals(new Response(1, 2), call(1, Arrays.asList("xy", "y"), "axy", -3));
        // A needle that matches only at the very end is still found; none gives null.
        assertEquals(new Response(3, 1), call(1, Arrays.asList("q", "d"), new StringBuilder("abcd"), 1));
        assertNull(call(1, Arrays.asList("q", "r"), "abcd", 0));
        // A start past the end of "ab" finds nothing.
        assertNull(call(1, Arrays.asList("a", "b"), "ab", 5));
        // One needle: a plain search from the start index.
        assertEquals(new Response(3, 2), call(1, List.of("ab"), "ab-ab", 1));
        // Kind 2 matches single chars: ';' at 2 lies before start 3, so ',' at 4 wins with length
        // 1.
        assertEquals(new Response(4, 1), call(2, new char[] {';', ','}, "ab;c,d", 3));
        assertNull(call(2, new char[] {';'}, "abc", 0));
    }

    @Test
    public void clickCountHeartRevertAndViewBodiesRunInTheirScopes() {
        List<Object> seen = new ArrayList<>();
        // Kind 3 hands the view to the callback and returns the shared HandledResult.
        assertSame(HandledResult.INSTANCE, call(3, new Callbacks(seen::add), null, view));
        call(4, new CountProvider(scope, continuation -> { seen.add("count"); return Unit.INSTANCE; }), null, null);
        call(5, new HeartProvider(scope, (v, host, continuation) -> { seen.add(v == view ? "heart" : "other"); return Unit.INSTANCE; }), null, view);
        call(10, new RevertProvider(scope, continuation -> { seen.add("revert"); return Unit.INSTANCE; }), null, null);
        // A suspend body of arity 2 whose run records "body". create returns the body itself, so
        // no copy is made for the call.
        class Body extends SuspendLambda implements SuspendContinuation {
            Body() {
                super(2, null);
            }

            @Override
            public Object run(View v, kotlin.coroutines.Continuation<? super Unit> continuation) {
                seen.add("body");
                return Unit.INSTANCE;
            }

            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }

            @Override
            public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
                return this;
            }
        }
        // The single-argument constructor takes the body, and invoking it with a scope host and
        // the view ends up calling run.
        new LambdaDispatcher(new Body()).invoke(new ScopeHost(scope), view);
        // The order matches the order of the calls because the unconfined scope ran each body
        // during its own call.
        assertEquals(Arrays.asList(view, "count", "heart", "revert", "body"), seen);
    }

    @Test
    public void surveyShowsOnlyFromShowingSurveyAndOtherwiseReportsTheState() {
        List<Object> seen = new ArrayList<>();
        NotificationProvider handler = (error, subject) -> seen.add(error.getMessage());
        SurveyState showing = new ShowingSurvey();
        // From ShowingSurvey, the display callback receives that state.
        call(6, new SurveyController(showing, handler, scope, (state, continuation) -> { seen.add(state); return Unit.INSTANCE; }), null, null);
        // Any other state sends the handler an error with this message instead, and the display
        // callback is not called.
        call(6, new SurveyController(new SurveyState() {}, handler, scope, (state, continuation) -> { seen.add(state); return Unit.INSTANCE; }), null, null);
        assertEquals(Arrays.asList(showing, "Cannot show survey, state is not ShowingSurvey"), seen);
    }

    @Test
    public void disposesSelectsAndKeepsAKnownProfileType() {
        boolean[] done = new boolean[2];
        // Kind 8 disposes the target.
        call(8, (Disposable) () -> done[0] = true, null, null);
        // A null target is accepted without throwing.
        call(8, null, null, null);
        // Kind 9 runs the holder's action.
        call(9, new ChoiceHolder(() -> done[1] = true), null, null);
        assertTrue(done[0] && done[1]);
        // Kind 7, given a lazy that holds null, returns the second argument itself.
        assertSame(ProfileType.WORK, call(7, new LazyHolder(LazyKt.lazyOf(null)), null, ProfileType.WORK));
    }
}
