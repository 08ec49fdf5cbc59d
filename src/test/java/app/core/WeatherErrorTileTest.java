/*
 * Inflates the layout WeatherErrorTile names and checks that its root is a TextView reading
 * "Weather unavailable", and that the tile keeps the view type it was given.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherErrorTileTest {
    @Test
    public void showsTheWeatherErrorLayout() {
        WeatherErrorTile tile = new WeatherErrorTile(1, new WeatherError(null));
        // With no parent, the inflated root is the TextView itself.
        TextView view = (TextView) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(tile.getLayoutResId(), null);
        assertEquals("Weather unavailable", view.getText().toString());
        assertEquals(1, tile.viewType);
    }
}
