package app.core

/** A request a screen has started and not yet seen answered. */
class PendingRequest
