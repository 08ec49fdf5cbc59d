package app.core;

/** What a session knows of itself. */
public interface SessionInfo {
    String getGroup();
}
