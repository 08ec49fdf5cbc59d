/*
 * Runs a frame reader against a session until the reader reports no more frames. How the loop ends
 * picks the code pair the session is closed with, and the reader is then closed quietly.
 */
package app.core;

import java.io.IOException;

public final class FrameReaderTask implements Action {

    public final FrameReader connection;
    public final Http2Session source;

    public FrameReaderTask(Http2Session socketSource, FrameReader socketConnection) {
        source = socketSource;
        connection = socketConnection;
    }

    // Reads frames until none are left, then closes the session and the reader
    @Override
    public final Object run() {

        try {
            // The first call passes true, and a false result counts as a missing preface.
            if (!connection.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (connection.nextFrame(false, this)) {}

        } catch (IOException e) {
            source.close(2, 2, e);

            IoUtils.closeQuietly(connection);
            return HandledResult.INSTANCE;

        } catch (Throwable e) {
            source.close(3, 3, null);
            IoUtils.closeQuietly(connection);
            // Other throwables propagate after cleanup instead of returning the handled result.
            throw e;
        }

        source.close(1, 9, null);
        IoUtils.closeQuietly(connection);

        return HandledResult.INSTANCE;
    }
}
