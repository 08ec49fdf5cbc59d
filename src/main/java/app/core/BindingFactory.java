package app.core;

import android.content.Context;

/**
 * Chains builder entries: each call adds the finished entry and starts the next one.
 */
public final class BindingFactory {
    private BindingFactory() {
    }

    /** Adds the entry to the registry, found by its type; more types can be given to it later. */
    public static BindingWrapper createBinding(BindingEntry entry, BindingRegistry registry) {
        // Flags start at 0; until addFilters runs, the binding is found only by its entry's type.
        BindingWrapper binding = new BindingWrapper(entry, 0);
        registry.add(binding);
        return binding;
    }

    /** Titles the screen and gives the text that goes under the title. */
    public static CharSequence build(Context context, int titleRes, SurveyScreen screen, int textRes) {
        // The title is set first; the returned text is not placed on the screen here.
        screen.setTitle(context.getText(titleRes));
        return context.getText(textRes);
    }

    public static CharSequence createText(Context context, int titleRes, SurveyScreen screen, int textRes) {
        return build(context, titleRes, screen, textRes);
    }

    public static LicenseEntry bindEntry(ScreenBuilder builder, LicenseEntry previous, String key) {
        // Adds the finished entry, then starts a new one for key so the caller can keep chaining.
        builder.addEntry(previous);
        return new LicenseEntry(key);
    }
}
