package app.core;

/** The key a session's entry is stored under. */
public final class SessionKey {
    /**
     * Without equals or hashCode, map lookups by this key match only the same instance.
     */
    public final String name;

    public SessionKey(String name) {
        this.name = name;
    }
}
