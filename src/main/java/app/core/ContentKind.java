package app.core;

/** Kinds of content. */
public enum ContentKind {
    /**
     * The only kind, so a switch over this enum has a single case to cover.
     */
    DEFAULT
}
