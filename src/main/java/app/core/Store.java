package app.core;

/** A collaborator type that the holders carry; nothing calls it yet. */
public interface Store {
}
