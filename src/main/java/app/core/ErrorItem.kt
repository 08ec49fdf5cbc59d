package app.core

/** The list row shown when the wallpapers could not be loaded; [action] says why and retries. */
class ErrorItem(val action: ErrorItemAction)
