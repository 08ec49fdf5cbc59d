/*
 * Checks the coordinate text of a custom address, and checks that its equality and hash code take
 * both the coordinates and the optional address into account.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.location.Address;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomAddressTest {
    @Test
    public void formatsDegreesWithHemispheres() {
        // Each value is rounded to two decimals and its sign is turned into a hemisphere letter:
        // -33.868 becomes 33.87°S and 151.209 becomes 151.21°E.
        assertEquals("33.87°S 151.21°E", new CustomAddress(new Coordinates(-33.868f, 151.209f), null).formatCoordinates());
        // A latitude of exactly 0 is shown as north, and -73.985 becomes 73.99°W.
        assertEquals("0.00°N 73.99°W", new CustomAddress(new Coordinates(0f, -73.985f), null).formatCoordinates());
    }

    @Test
    public void equalityTakesCoordinatesAndAddress() {
        CustomAddress plain = new CustomAddress(new Coordinates(1f, 2f), null);
        assertEquals(plain, new CustomAddress(new Coordinates(1f, 2f), null));
        assertEquals(plain.hashCode(), new CustomAddress(new Coordinates(1f, 2f), null).hashCode());
        // The same coordinates with an address present compare unequal to the same coordinates
        // with a null address.
        assertNotEquals(plain, new CustomAddress(new Coordinates(1f, 2f), new Address(Locale.US)));
    }
}
