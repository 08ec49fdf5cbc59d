package app.core

// Picks a TLS socket adapter for the sockets it matches.
interface TlsAdapterFactory {
  /**
   * Call only for a socket that matches returned true for.
   */
  fun adapterFor(socket: javax.net.ssl.SSLSocket): TlsSocketAdapter
  fun matches(socket: javax.net.ssl.SSLSocket): Boolean
}
