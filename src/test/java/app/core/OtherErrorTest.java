/*
 * Checks that OtherError equality and hash code follow the wrapped PlaybackException: two wrappers
 * of one exception object are equal, while a second exception built with the same message and code
 * 4001 gives an unequal wrapper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.media3.common.PlaybackException;

import org.junit.Test;

public class OtherErrorTest {
    @Test
    public void equalityFollowsTheWrappedException() {
        PlaybackException exception = new PlaybackException("decoder failed", null, 4001);
        assertEquals(new OtherError(exception), new OtherError(exception));
        assertEquals(new OtherError(exception).hashCode(), new OtherError(exception).hashCode());
        assertNotEquals(new OtherError(exception), new OtherError(new PlaybackException("decoder failed", null, 4001)));
    }
}
