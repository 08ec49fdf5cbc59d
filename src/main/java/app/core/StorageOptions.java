package app.core;

/** How stored data is read. */
public final class StorageOptions {
}
