package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

/**
 * Logcat set-up for java.util.logging: the loggers routed to logcat and the logcat tag of each
 * known logger name.
 */
public final class LogConfig {
    /**
     * LogManager keeps loggers only weakly; holding them here keeps their level and handlers
     * alive. A set, so adding twice is harmless.
     */
    public static final Set<Logger> loggers = new CopyOnWriteArraySet<>();
    /**
     * A LinkedHashMap, so lookups by iteration see the names in the order they were put.
     */
    public static final Map<String, String> tags = new LinkedHashMap<>();

    static {
        tags.put("okhttp3", "OkHttp");
        tags.put("okhttp3.OkHttpClient", "okhttp.OkHttpClient");
        tags.put("okhttp3.internal.http2.Http2", "okhttp.Http2");
        tags.put("okhttp3.internal.concurrent.TaskRunner", "okhttp.TaskRunner");
    }

    private LogConfig() {
    }
}
