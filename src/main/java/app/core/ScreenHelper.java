package app.core;

/**
 * Builds survey screens. The int after the arguments tells which of them the caller left to their
 * defaults; the callers pass the default values themselves, so it is not read.
 */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    /** Adds the screen's main button; its action runs on a click, and the screen closes. */
    public static void addMainButton(SurveyScreen screen, CharSequence label, Object icon, boolean outlined, boolean wide, ActionProcessor action, int mask) {
        // Icon, outlined and wide are ignored; the main button is stored like any other, at the
        // end of the lists.
        addButton(screen, label, action, mask);
    }

    public static void addBody(SurveyScreen screen, CharSequence text, int mask) {
        screen.texts.add(text);
    }

    public static void setIcon(SurveyScreen screen, int drawableRes, int mask) {
        screen.imageRes = drawableRes;
    }

    public static void addButton(SurveyScreen screen, CharSequence label, ActionProcessor action, int mask) {
        // Labels and actions are parallel lists paired by index, so each add must put to both.
        screen.buttonLabels.add(label);
        screen.buttonActions.add(action);
    }
}
