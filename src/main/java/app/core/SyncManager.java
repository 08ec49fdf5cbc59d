package app.core;

/** Syncs the stored data. */
public final class SyncManager {
    public final BlobStore store;

    /**
     * Holds the given store as is; null is not checked.
     */
    public SyncManager(BlobStore store) {
        this.store = store;
    }
}
