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

    public static Map<Class<?>, Annotation> annotationMap(Class<? extends Annotation> type, Annotation annotation) {
        Map<Class<?>, Annotation> map = new HashMap<>();
        map.put(type, annotation);
        return map;
    }

    public static Map<Class<?>, Annotation> frozenCopy(Map<Class<?>, Annotation> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** The values 1 to count of an enum kept as numbers, in declaration order. */
    public static int[] values(int count) {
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
