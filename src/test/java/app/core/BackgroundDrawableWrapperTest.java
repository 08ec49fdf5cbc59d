/*
 * Checks which of an action bar's three backgrounds its background drawable paints for each
 * setting of the stacked and split flags. It also checks that a wrapper built around a draw
 * delegate hands its draw calls to that delegate. Each layer writes its name to a shared list when
 * drawn, so the list order is the draw order.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.ActionBarContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundDrawableWrapperTest {
    /**
     * Shared log of draws, filled in call order by the test layers and the delegate.
     */
    final List<String> drawn = new ArrayList<>();

    ColorDrawable layer(String name) {
        return new ColorDrawable() {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(name);
            }
        };
    }

    @Test
    public void paintsTheActionBarBackgroundsItWraps() {
        ActionBarContainer bar = new ActionBarContainer(RuntimeEnvironment.getApplication());
        bar.mBackground = layer("main");
        bar.mStackedBackground = layer("stacked");
        bar.mSplitBackground = layer("split");
        Canvas canvas = new Canvas();

        bar.getBackground().draw(canvas);
        // With the stacked flag set, the stacked layer is drawn in place of the main one. Once the
        // split flag is also set, the split layer wins over both.
        bar.mIsStacked = true;
        bar.getBackground().draw(canvas);
        bar.mIsSplit = true;
        bar.getBackground().draw(canvas);
        assertEquals(List.of("main", "main", "stacked", "split"), drawn);

        // Index 4 is the first entry after the four background draws above.
        new BackgroundDrawableWrapper(1, (DrawDelegate) c -> drawn.add("delegate")).draw(canvas);
        assertEquals("delegate", drawn.get(4));
    }
}
