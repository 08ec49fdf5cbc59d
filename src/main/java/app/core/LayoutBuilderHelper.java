/*
 * Static helper that sets a StaticLayout.Builder's text-direction heuristic in place and discards
 * the builder the call returns.
 */
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class LayoutBuilderHelper {
    private LayoutBuilderHelper() {
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
