/*
 * Subclass of LauncherUtils that passes kind straight to its constructor.
 */
package app.core

class LauncherVariant(kind: Int) : LauncherUtils(kind)
