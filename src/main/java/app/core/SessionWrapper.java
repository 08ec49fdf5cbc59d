/*
 * Keeps one session state, typed as Object and set once.
 */
package app.core;

/** Holds a session. */
public final class SessionWrapper {
    public final Object session;

    public SessionWrapper(SessionState session) {
        this.session = session;
    }
}
