/*
 * java.util.logging Handler that writes records to Android logcat. Levels above INFO map to WARN,
 * INFO stays INFO, and anything lower becomes DEBUG. The tag comes from LogConfig.tags, or else
 * from the logger name cut to 23 characters.
 */
package app.core;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
	public static final LogcatHandler INSTANCE = new LogcatHandler();

	@Override
	public final void close() { }

	@Override
	public final void flush() {}

	@Override
	public final void publish(LogRecord record) {
		var tag = record.getLoggerName();
		var level = record.getLevel().intValue();
		int i;
		if(level > Level.INFO.intValue())
			i = Log.WARN;
		else
			i = level == Level.INFO.intValue() ?
				Log.INFO : Log.DEBUG;
		var message = record.getMessage();
		var thrown = record.getThrown();
		if((tag = LogConfig.tags.get(tag)) == null)
			tag = StringUtils.take(record.getLoggerName(), 23);
		if(Log.isLoggable(tag, i)) {
			if(thrown != null) message += '\n' + Log.getStackTraceString(thrown);
			// Each line is logged on its own, split into chunks of at most maxLength characters.
			final int maxLength = 4000;
			int end, space;
			// Walks the message one line at a time. A line longer than 4000 characters is printed
			// in consecutive chunks, so a 9000-character line comes out as 4000, 4000 and 1000.
			for(int start = 0, length = message.length(); start < length;) {
				if((end = StringUtils.indexOf(message, '\n', start, 4)) == -1) end = length;
				for(;;) {
					space = Math.min(end, start + maxLength);
					Log.println(i, tag, message.substring(start, space));
					if(space >= end) break;
					start = space;
				}
				// Skips past the newline that ended the line.
				start = space + 1;
			}
		}
	}
}
