package app.core;

import java.util.List;

/** Names at positions within a group's index space. */
public final class NamedIndex {
    public final IndexGroup parent;
    public final List entries;

    public NamedIndex(IndexGroup parent, List entries) {
        this.parent = parent;
        this.entries = entries;
    }
}
