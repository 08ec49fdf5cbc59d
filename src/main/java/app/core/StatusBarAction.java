package app.core;

/** What the home screen does with the status bar. */
public enum StatusBarAction {
    /**
     * The only two actions the home screen takes with the bar.
     */
    PEEK_STATUS_BAR,
    HIDE_STATUS_BAR
}
