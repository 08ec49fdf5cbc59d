/*
 * Holds static I/O helpers and cannot be instantiated; closeQuietly closes a socket, swallows any
 * IOException, and returns at once for a null socket.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;

/** Small I/O helpers of the HTTP client. */
public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
