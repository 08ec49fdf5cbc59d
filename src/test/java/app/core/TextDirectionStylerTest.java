/*
 * Checks that TextDirectionStyler copies a TextView's text direction heuristic onto a
 * StaticLayout.Builder, by building a one-paragraph layout and reading back its direction.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextDirectionStylerTest {
    private static int direction(TextDirectionHeuristic heuristic) {
        // Overriding the getter fixes the heuristic whatever the view's own settings are.
        TextView view = new TextView(RuntimeEnvironment.getApplication()) {
            @Override
            public TextDirectionHeuristic getTextDirectionHeuristic() {
                return heuristic;
            }
        };
        StaticLayout.Builder builder = StaticLayout.Builder.obtain("abc", 0, 3, new TextPaint(), 100);
        new TextDirectionStyler().applyTextDirection(builder, view);
        return builder.build().getParagraphDirection(0);
    }

    @Test
    public void layoutTakesTheViewsTextDirection() {
        // "abc" is left-to-right text, so an RTL result shows that the forced heuristic decides,
        // not the content.
        assertEquals(Layout.DIR_RIGHT_TO_LEFT, direction(TextDirectionHeuristics.RTL));
        assertEquals(Layout.DIR_LEFT_TO_RIGHT, direction(TextDirectionHeuristics.LTR));
    }
}
