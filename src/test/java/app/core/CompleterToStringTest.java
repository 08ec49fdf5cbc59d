/*
 * Checks the pending text of a future backed by a completer. While the completer is still
 * referenced, the text shows its tag; once that reference is cleared, the text becomes a fixed
 * notice.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompleterToStringTest {

    @Test
    public void pendingTextShowsTheTagOrThatTheCompleterIsGone() {
        FutureCompleter completer = new FutureCompleter();
        completer.tag = "load icons";
        CompleterRef future = new CompleterRef(completer);
        assertEquals("tag=[load icons]", future.delegate.pendingToString());
        assertTrue(future.toString().contains("info=[tag=[load icons]]"));
        // Clearing the reference by hand has the same effect as the completer being garbage
        // collected.
        future.completerReference.clear();
        assertEquals("Completer object has been garbage collected, future will fail soon",
                future.delegate.pendingToString());
    }
}
