package app.core;

/**
 * A registry of entries, empty when made.
 */
public class EntryRegistry {
}
