/*
 * Holds a session together with its settings and a new Group built from the session's store and
 * the group name in its info.
 */
package app.core;

public final class SessionBinding {
    public final Session session;

    public final Settings settings;
    public final Group group;

    public SessionBinding(Session session) {
        this.settings = (this.session = session).getSettings();
        String groupName = session.info.getGroup();
        this.group = new Group(session.store, groupName);
    }
}
