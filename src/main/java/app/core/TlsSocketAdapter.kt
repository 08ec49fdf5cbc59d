/*
 * Marker type that TlsAdapterFactory.adapterFor returns for a matched socket.
 */
package app.core

interface TlsSocketAdapter
