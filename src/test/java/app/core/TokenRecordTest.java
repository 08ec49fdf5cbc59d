/*
 * Pins down TokenRecord.parse. JSON input needs token, appVersion and timestamp, or the result is
 * null. Other non-empty text becomes the token itself, with no version and a zero timestamp. Empty
 * or null input gives null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenRecordTest {
   @Test
   public void parsesTheJsonForm() {
      TokenRecord record = TokenRecord.parse("{\"token\":\"abc\",\"appVersion\":\"1.2\",\"timestamp\":42}");
      assertEquals("abc", record.token);
      assertEquals("1.2", record.appVersion);
      assertEquals(42L, record.timestamp);
   }

   @Test
   public void jsonLackingAFieldGivesNull() {
      // Each line leaves out one of the three fields.
      assertNull(TokenRecord.parse("{\"token\":\"abc\",\"timestamp\":42}"));
      assertNull(TokenRecord.parse("{\"token\":\"abc\",\"appVersion\":\"1.2\"}"));
      assertNull(TokenRecord.parse("{\"appVersion\":\"1.2\",\"timestamp\":42}"));
   }

   @Test
   public void plainTextIsTheTokenItself() {
      // Text that is not JSON is taken verbatim as the token.
      TokenRecord record = TokenRecord.parse("plain-token");
      assertEquals("plain-token", record.token);
      assertNull(record.appVersion);
      assertEquals(0L, record.timestamp);
   }

   @Test
   public void emptyTextGivesNull() {
      assertNull(TokenRecord.parse(""));
      assertNull(TokenRecord.parse(null));
   }
}
