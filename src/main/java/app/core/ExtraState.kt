package app.core

/** Extra saved state of a screen. */
class ExtraState
