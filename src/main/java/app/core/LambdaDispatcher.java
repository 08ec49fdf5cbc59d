/*
 * Implements a two-argument function whose behaviour is chosen by the kind code fixed at
 * construction. invoke switches on kind and casts the target and both arguments to the types that
 * branch expects, so each kind must be paired with a matching target. Several branches launch a
 * coroutine block in a scope taken from the target and return HandledResult.INSTANCE at once.
 * Kinds 1 and 2 instead search text and return an (index, length) Response or null, and kind 7
 * resolves a user's ProfileType.
 */
package app.core;

import android.content.pm.LauncherUserInfo;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

public final class LambdaDispatcher implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 0 to 9 each have their own case, and any other value falls
     * through to the default revert launch.
     */
    public final int kind;
    /**
     * Per-kind payload: a continuation, a needle list, a char array, or a controller or provider,
     * depending on kind.
     */
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut for kind 0; the continuation must actually be a SuspendLambda or the cast throws.
     */
    public LambdaDispatcher(SuspendContinuation suspendContinuation) {
        this.kind = 0;
        this.target = (SuspendLambda) suspendContinuation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Response found;
        Object candidate;
        switch (this.kind) {
            case 0:
                ScopeHost scopeHost = (ScopeHost) first;
                CoroutineLauncher.launch(scopeHost.scope, null, new ViewBinder((View) second, (SuspendContinuation) this.target, scopeHost, null), 3);
                return HandledResult.INSTANCE;
            case 1:
                CharSequence text = (CharSequence) first;
                int index = (Integer) second;
                Collection needles = (List) this.target;
                // A single needle is delegated straight to StringUtils.indexOf rather than run
                // through the scanning loop below.
                if (needles.size() == 1) {
                    String needle = (String) CollectionUtils.single((Iterable) needles);
                    int indexOf = StringUtils.indexOf(text, needle, index, false, 4);
                    found = indexOf < 0 ? null : new Response(Integer.valueOf(indexOf), needle);
                } else {
                    // A negative start is clamped to 0, and the range runs up to and including
                    // text.length() with step 1.
                    IntProgression intProgression = IntProgression.Companion.fromClosedRange(index = index < 0 ? 0 : index, text.length(), 1);
                    boolean isString = text instanceof String;
                    int step = intProgression.getStep();
                    int last = intProgression.getLast();
                    // True only when the progression is empty, which with step 1 means the start
                    // lies beyond the text length, so nothing can match.
                    if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
                        found = null;
                    } else {
                        // At each position, needles are tried in list order and the first that
                        // matches wins, not the longest.
                        while (true) {
                            Iterator it = ((Iterable) needles).iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = it.next();
                                String needle = (String) candidate;
                                // For a String the JDK regionMatches is used directly; other
                                // CharSequences go through the StringUtils variant.
                                if (isString) {
                                    if (needle.regionMatches(0, (String) text, index, needle.length())) {
                                        break;
                                    }
                                } else if (StringUtils.regionMatches(needle, 0, text, index, needle.length(), false)) {
                                    break;
                                }
                            }
                            String match = (String) candidate;
                            if (match != null) {
                                found = new Response(Integer.valueOf(index), match);
                                break;
                            }
                            // Reaching last without a hit ends the scan with no result.
                            if (index == last) {
                                found = null;
                                break;
                            }
                            index += step;
                        }
                    }
                }
                // The matched string is swapped for its length, so text "a-b,c" with needles ["-",
                // ","] from 0 fails at 0, matches "-" at 1, and returns (1, 1).
                return found == null ? null : new Response(found.first, Integer.valueOf(((String) found.second).length()));
            case 2:
                CharSequence charSequence2 = (CharSequence) first;
                // Searches from the index passed as second for any of the target's chars.
                int indexOfAny = StringUtils.indexOfAny(charSequence2, (char[]) this.target, (Integer) second, false);
                if (indexOfAny >= 0) {
                    // Each hit is a single char, so the reported length is always 1.
                    return new Response(Integer.valueOf(indexOfAny), 1);
                }
                return null;
            case 3:
                ((Callbacks) this.target).listener.accept((View) second);
                return HandledResult.INSTANCE;
            case 4:
                ViewHost viewHost = (ViewHost) first;
                CoroutineLauncher.launch(((CountProvider) this.target).scope, null, new CountBlock((CountProvider) this.target, null), 3);
                return HandledResult.INSTANCE;
            case 5:
                CoroutineLauncher.launch(((HeartProvider) this.target).scope, null, new HeartBlock((HeartProvider) this.target, (View) second, (ViewHost) first, null), 3);
                return HandledResult.INSTANCE;
            case 6:
                dralalio.launcher.usage.survey.SurveyController controller = (dralalio.launcher.usage.survey.SurveyController) this.target;
                SurveyState state = controller.state;
                // Showing is only launched from the ShowingSurvey state; any other state is
                // reported to the handler as an IllegalStateException and nothing is launched.
                if (!(state instanceof ShowingSurvey)) {
                    ((NotificationProvider) controller.handler).handle(new IllegalStateException("Cannot show survey, state is not ShowingSurvey"), null);
                } else {
                    CoroutineLauncher.launch(controller.scope, null, new SurveyBlock(controller, state, null), 3);
                }
                return HandledResult.INSTANCE;
            case 7:
                UserHandle userHandle = (UserHandle) first;
                ProfileType profileType = (ProfileType) second;
                // An already known profile type passed as second is returned unchanged, skipping
                // the system lookup.
                if (profileType != null) {
                    return profileType;
                }
                // Asks LauncherApps, obtained through the target's lazy holder, for the user's
                // info; null info or a null type yields null.
                LauncherUserInfo launcherUserInfo = ((LauncherAppsHolder) (ServiceProvider) ((LazyHolder) this.target).lazy.getValue()).launcherApps.getLauncherUserInfo(userHandle);
                String userType = launcherUserInfo != null ? launcherUserInfo.getUserType() : null;
                if (userType != null) {
                    // Only managed and private profile types are mapped; any other user type
                    // returns null.
                    switch (userType) {
                        case "android.os.usertype.profile.MANAGED":
                            return ProfileType.WORK;
                        case "android.os.usertype.profile.PRIVATE":
                            return ProfileType.PRIVATE_SPACE;
                    }
                }
                return null;
            case 8:
                ScopeHost scopeHost2 = (ScopeHost) first;
                WallpaperCollectionActivity.Companion companion = WallpaperCollectionActivity.Companion;
                Disposable disposable = (Disposable) this.target;
                // A null target is tolerated and simply skipped.
                if (disposable != null) {
                    disposable.dispose();
                }
                return HandledResult.INSTANCE;
            case 9:
                ((ChoiceHolder) this.target).choice.select();
                return HandledResult.INSTANCE;
            default:
                CoroutineLauncher.launch(((RevertProvider) this.target).scope, null, new RevertBlock((RevertProvider) this.target, null), 3);
                return HandledResult.INSTANCE;
        }
    }
}
