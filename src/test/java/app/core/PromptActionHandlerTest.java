/*
 * Drives PromptActionHandler, whose constructor number picks what process does with its argument:
 * fill a dialog scope or survey screen, turn strings, intents and bytes into stored text, format a
 * summary line, or register bindings. Dialog cases run on a Robolectric activity, click a button,
 * idle the main looper so the click's work runs, and read the next started activity from the
 * shadow.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import dralalio.launcher.util.exception.EntityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromptActionHandlerTest {
    /**
     * Activity host for the dialogs, reporting the USAGE_BREAKER screen.
     */
    public static class Host extends ResourceContext {
        public Screen getScreen() {
            return Screen.USAGE_BREAKER;
        }
    }

    /**
     * setup takes the activity through create, start and resume, giving the dialogs a live window
     * to show in.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /**
     * Reads the text of a dialog view by id; the view must be a TextView, or the cast throws.
     */
    private String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void defaultLauncherDialogOffersTheHomeChoice() {
        DialogScope scope = new DialogScope(host);
        new PromptActionHandler(0).process(scope);
        AlertDialog dialog = scope.show();

        assertEquals(3, scope.rows.size());
        // Rows are Object arrays whose second element is the label shown.
        assertEquals("Get a reminder", ((Object[]) scope.rows.get(1))[1].toString());
        assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionPromptGrantsUsageAccess() {
        SurveyScreen screen = new SurveyScreen(host);
        new PromptActionHandler(29).process(screen);
        AlertDialog dialog = screen.show();

        assertEquals("Permission required", screen.title.toString());
        assertEquals(host.getString(dralalio.launcher.R.string.usage_stats_permission_text), text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        // Answering also dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void usageBreakerOnboardingHasMessageAndTwoAnswers() {
        SurveyScreen screen = new SurveyScreen(host);
        new PromptActionHandler(27).process(screen);
        AlertDialog dialog = screen.show();

        assertEquals("Usage breaker", screen.title.toString());
        assertEquals(dralalio.launcher.R.drawable.ic_ip_act_timer, screen.imageRes);
        assertTrue(text(dialog, android.R.id.message).startsWith("Usage breaker reminds you"));
        assertEquals("Count me in", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // Declining starts no activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void storedTextsRefuseTheSeparator() {
        // Number 1 returns text without a newline unchanged and rejects any text that contains
        // one.
        assertEquals("a b", new PromptActionHandler(1).process("a b"));
        EntityException e = assertThrows(EntityException.class, () -> new PromptActionHandler(1).process("a\nb"));
        assertEquals("intent contains separator", e.getMessage());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.example/x"));
        // Number 2 stores an intent in its toUri(0) form.
        assertEquals(intent.toUri(0), new PromptActionHandler(2).process(intent));
        // Number 3 gives two lowercase hex digits, reading the byte as unsigned: 10 becomes "0a"
        // and -1 becomes "ff".
        assertEquals("0a", new PromptActionHandler(3).process((byte) 10));
        assertEquals("ff", new PromptActionHandler(3).process((byte) -1));
    }

    @Test
    public void summaryLineLeavesOutMissingParts() {
        ActionProcessor line = new PromptActionHandler(8);
        // Number 8 writes the name, then the label in parentheses, then a colon and the count; a
        // null label or count drops its part, leaving just "Mail".
        assertEquals("Mail (Work): 3", line.process(new SummaryHolder(new SummaryHolder.Info("Mail", "Work"), new SummaryHolder.Detail(3))));
        assertEquals("Mail", line.process(new SummaryHolder(new SummaryHolder.Info("Mail", null), new SummaryHolder.Detail(null))));
    }

    @Test
    public void moduleBindsEachProviderToANewInstanceOfItsClass() {
        BindingRegistry registry = new BindingRegistry();
        new PromptActionHandler(13).process(registry);

        // Each get creates a fresh instance, so two lookups give different objects.
        Object first = registry.get(SurveyStartProvider.class);
        assertTrue(first instanceof SurveyStartProvider);
        assertNotSame(first, registry.get(SurveyStartProvider.class));
        assertTrue(registry.get(ScreenStateProvider.class) instanceof ScreenStateProvider);
        assertTrue(registry.get(FinishProvider.class) instanceof FinishProvider);
        // Filter types find the binding they were given to.
        assertTrue(registry.get(EligibilityFilter.class) instanceof UsageProvider);
        assertTrue(registry.get(LocaleFilter.class) instanceof LinkProvider);
        assertTrue(registry.get(SurveyStepFilter.class) instanceof ToastProvider);
    }
}
