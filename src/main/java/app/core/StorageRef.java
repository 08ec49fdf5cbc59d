package app.core;

/** A reference to stored data. */
public final class StorageRef {
}
