/*
 * Checks LinearSnapper's distance to the final snap position for a horizontally scrolling layout
 * with three columns. The RecyclerView is measured and laid out by hand, so the layout manager
 * knows its width and padding. The snapper measures from the view's centre to the nearest column
 * centre.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinearSnapperTest {
    /**
     * A horizontal layout manager reporting 3 columns, across which the padded width is split.
     */
    static final class Columns extends ListLayoutManager implements ScrollableLayout {
        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public int getColumnCount() {
            return 3;
        }
    }

    @Test
    public void distanceIsToTheNearestColumnCentre() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setPadding(30, 0, 30, 0);
        Columns manager = new Columns();
        list.setLayoutManager(manager);
        list.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 100);
        // Columns of 100 after the padding: centres at 80, 180 and 280.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 40));
        view.layout(195, 0, 235, 40);

        LinearSnapper snapper = new LinearSnapper();
        // The view's centre is 215 and the nearest column centre is 180, so the distance is 215 -
        // 180 = 35.
        assertEquals(35, snapper.calculateDistanceToFinalSnap(manager, view)[0]);
        view.layout(20, 0, 60, 40);
        // Centre 40 is nearest the first column at 80, giving 40 - 80 = -40. The sign gives the
        // direction.
        assertEquals(-40, snapper.calculateDistanceToFinalSnap(manager, view)[0]);
        // A layout manager without the column interface and horizontal scrolling of Columns gets
        // no snap distance.
        assertEquals(0, snapper.calculateDistanceToFinalSnap(new ListLayoutManager(), view)[0]);
    }
}
