package app.core;

import android.content.Context;
import android.widget.Toast;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorToaster {
    private ErrorToaster() {
    }

    /** Adds the message to the screen and gives the label of the button that answers it. */
    public static CharSequence build(Context context, int messageRes, SurveyScreen screen, int mask, int buttonRes) {
        // The message goes onto the screen here; showing the returned label is left to the caller.
        ScreenHelper.addBody(screen, context.getText(messageRes), mask);
        return context.getText(buttonRes);
    }

    /**
     * Same result as build.
     */
    public static CharSequence createMessage(Context context, int messageRes, SurveyScreen screen, int mask, int buttonRes) {
        return build(context, messageRes, screen, mask, buttonRes);
    }

    public static Map<Class<?>, Annotation> annotationMap(Class<? extends Annotation> type, Annotation annotation) {
        // A mutable HashMap, so more annotations can be put in later.
        Map<Class<?>, Annotation> map = new HashMap<>();
        map.put(type, annotation);
        return map;
    }

    public static Map<Class<?>, Annotation> frozenCopy(Map<Class<?>, Annotation> map) {
        // Copied first, so later changes to map do not show through the read-only result.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** The values 1 to count of an enum kept as numbers, in declaration order. */
    public static int[] values(int count) {
        // count 3 gives [1, 2, 3]; count 0 gives an empty array; a negative count throws
        // NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    // Shows the message resource, read from context, as a toast in toastContext.
    public static void show(Context context, int messageRes, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getText(messageRes), duration).show();
    }
}
