/*
 * Sets a StaticLayout builder's text direction from a TextView. It passes the view,
 * FIRSTSTRONG_LTR as the default and the method name getTextDirectionHeuristic to
 * TextDirectionResolver.invokeOrDefault, then casts the result.
 */
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionStyler extends TextLayoutStyler {
   @Override
   public void applyTextDirection(StaticLayout.Builder builder, TextView tv) {
      LayoutBuilderHelper.setTextDirection(builder,
            (TextDirectionHeuristic) TextDirectionResolver.invokeOrDefault(tv,
            TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic"));
   }
}
