/*
 * Checks that LabelledOption keeps its OptionChoice when the last argument is 31 and drops it to
 * null when it is 33. In binary, 31 is 11111 and lacks the 32 bit, while 33 is 32 + 1 and has it.
 */
package app.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LabelledOptionTest {
    @Test
    public void maskBit32DropsTheChoice() {
        OptionChoice choice = new OptionChoice(1);
        assertSame(choice, new LabelledOption(1, 2, 3, 4, choice, "l", "s", 31).choice);
        assertNull(new LabelledOption(1, 2, 3, 4, choice, "l", "s", 33).choice);
    }
}
