package app.core;

/** Peeks and hides the status bar. */
public interface StatusBarController {
}
