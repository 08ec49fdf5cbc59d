/*
 * Runs on its own executor: it memory-maps the font file read-only and passes the buffer to
 * onLoaded, or passes any failure to onFailed.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.util.concurrent.ThreadPoolExecutor;

/** Maps the system emoji font and reports it to the callback, then lets the loader's thread go. */
public final class LoadTask implements Runnable {
    public static final String FONT = "/system/fonts/NotoColorEmoji.ttf";
    public final MetadataLoader loader;
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoadTask(MetadataLoader loader, LoadCallback callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try (FileInputStream in = new FileInputStream(new File(FONT))) {
            FileChannel channel = in.getChannel();
            // The mapping stays valid after try-with-resources closes the stream and channel, so
            // the callback may keep the buffer.
            callback.onLoaded(channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size()));
        } catch (Throwable error) {
            // Catching Throwable sends a missing file, an I/O error and an exception thrown by
            // onLoaded itself all to onFailed.
            callback.onFailed(error);
        } finally {
            // Runs after either callback, even if onFailed throws; shutdown lets queued tasks
            // finish but takes no new ones.
            executor.shutdown();
        }
    }
}
