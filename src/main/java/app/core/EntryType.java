package app.core;

/**
 * The kind of an Entry.
 */
public interface EntryType {
}
