/*
 * Holds a token with its timestamp and app version, parsed from stored text that is either a JSON
 * object or a bare token.
 */
package app.core;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRecord {
   public static final int DEFAULT_VERSION;
   public final String appVersion;
   public static final long CACHE_LIFETIME;
   public final long timestamp;
   public final String token;

   static {
      DEFAULT_VERSION = 0;
      // Seven days in milliseconds: 604,800,000.
      CACHE_LIFETIME = TimeUnit.DAYS.toMillis(7L);
   }

   public TokenRecord(long timestamp, String token, String appVersion) {
      this.token = token;
      this.appVersion = appVersion;
      this.timestamp = timestamp;
   }

   /**
    * Null or empty text gives null; text starting with a brace must hold token, appVersion and
    * timestamp, and any JSONException also gives null; other text becomes the token with timestamp
    * 0 and no version.
    */
   public static TokenRecord parse(String text) {
      if (TextUtils.isEmpty(text)) {
         return null;
      } else if (text.startsWith("{")) {
         try {
            JSONObject json = new JSONObject(text);
            String token = json.getString("token");
            String appVersion = json.getString("appVersion");
            return new TokenRecord(json.getLong("timestamp"), token, appVersion);
         } catch (JSONException e) {
            e.toString();
            return null;
         }
      } else {
         // Plain token without metadata
         return new TokenRecord(0L, text, (String)null);
      }
   }
}
