/*
 * Tests LogcatHandler, a java.util.logging handler that forwards records to Android's log,
 * captured here by ShadowLog. It maps the okhttp3 client logger to a fixed tag and cuts other
 * logger names to 23 characters. It also maps levels to logcat priorities and splits messages at
 * newlines and into pieces of at most 4000 characters.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class LogcatHandlerTest {
    private static LogRecord record(Level level, String logger, String message) {
        LogRecord record = new LogRecord(level, message);
        record.setLoggerName(logger);
        return record;
    }

    @Test
    public void loggedRecordReachesLogcatInLinesOfAtMost4000() {
        Logger logger = Logger.getLogger("okhttp3.OkHttpClient");
        // Keeps the record away from the parent handlers, so only LogcatHandler sees it.
        logger.setUseParentHandlers(false);
        logger.addHandler(LogcatHandler.INSTANCE);
        // 9000 x's and then a newline: the first line yields pieces of 4000, 4000 and 1000, and
        // "end" becomes a fourth entry.
        logger.warning("x".repeat(9000) + "\nend");

        // The okhttp3 logger is logged under the tag okhttp.OkHttpClient.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("okhttp.OkHttpClient");
        assertEquals(4, logs.size());
        assertEquals(4000, logs.get(0).msg.length());
        assertEquals(4000, logs.get(1).msg.length());
        assertEquals(1000, logs.get(2).msg.length());
        assertEquals("end", logs.get(3).msg);
        assertEquals(Log.WARN, logs.get(0).type);
    }

    @Test
    public void levelsMapAndUnknownLoggerNamesAreCutTo23() {
        String name = "a.very.long.logger.name.for.tests";
        // FINE maps to DEBUG, which is written only if the tag is loggable at that level.
        ShadowLog.setLoggable("a.very.long.logger.name", Log.DEBUG);
        LogcatHandler.INSTANCE.publish(record(Level.INFO, name, "info"));
        LogcatHandler.INSTANCE.publish(record(Level.FINE, name, "fine"));
        // The 33-character logger name is cut to its first 23 characters.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("a.very.long.logger.name");
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("fine", logs.get(1).msg);
    }
}
