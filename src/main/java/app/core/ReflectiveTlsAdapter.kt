package app.core

// Drives the TLS extensions of sockets of socketClass and its subclasses.
class ReflectiveTlsAdapter(val socketClass: Class<*>) : TlsSocketAdapter
