package app.core;

/** A request sent over a socket. */
public final class SocketRequest {
}
