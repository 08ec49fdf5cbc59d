package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stored blobs, with the loader whose worker reads records and the codec that reads them. */
public final class BlobStore {
    public final List<Object> blobs = new ArrayList<>();
    public final Object loader;
    public final Object codec;

    public BlobStore(Object loader, Object codec) {
        this.loader = loader;
        this.codec = codec;
    }

    public static PendingTask loadAll(BlobStore store) {
        // Hands back a copy, so later changes to blobs do not alter the result.
        return TaskUtils.forResult(new ArrayList<>(store.blobs));
    }
}
