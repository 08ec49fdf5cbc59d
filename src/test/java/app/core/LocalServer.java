/*
 * Runs a loopback test server. The constructor starts an acceptor thread that records each
 * connection in accepted and passes it to the handler on a new thread. Tests connect through
 * address or connect, wait for the server side of a connection with awaitAccepted, and consume a
 * request head with readHead. close stops the acceptor by closing the server socket, then closes
 * every accepted socket.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A server on this machine's loopback address; each accepted socket is handed to the handler on its own thread. */
final class LocalServer implements AutoCloseable {
    final ServerSocket server;
    /**
     * Copy-on-write, because the acceptor adds to the list while test threads read it and close
     * iterates over it.
     */
    final List<Socket> accepted = new CopyOnWriteArrayList<>();

    LocalServer(Consumer<Socket> handler) throws IOException {
        // Port 0 lets the system pick a free port, and 50 is the accept backlog.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            try {
                // Loops until accept throws, which happens once close shuts the server socket.
                while (true) {
                    Socket socket = server.accept();
                    // The socket is recorded before its handler starts, so awaitAccepted can see
                    // it even if the handler has not run yet.
                    accepted.add(socket);
                    new Thread(() -> handler.accept(socket)).start();
                }
            } catch (IOException closed) {
            }
        });
        // A daemon thread, so a server left open does not keep the JVM alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    Address address() {
        return new Address(new Url(server.getInetAddress().getHostAddress(), server.getLocalPort()));
    }

    Socket connect() throws IOException {
        return new Socket(server.getInetAddress(), server.getLocalPort());
    }

    /** Reads a request head up to its blank line. */
    static void readHead(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        int matched = 0;
        for (int b; matched < 4 && (b = in.read()) != -1; ) {
            // matched counts how much of CR LF CR LF has been seen, and a stray CR restarts it at
            // 1. For example, "\r\n\r\r\n\r\n" drops from 3 to 1 at the second CR and then
            // completes. The loop also stops at end of stream.
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
    }

    Socket awaitAccepted(int index) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s in all. If the socket never arrives, get
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && accepted.size() <= index; i++) {
            Thread.sleep(10);
        }
        return accepted.get(index);
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket socket : accepted) {
            socket.close();
        }
    }
}
