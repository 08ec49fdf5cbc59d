package app.core;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The only element; throws when there is none or more than one. */
    public static Object single(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.single(items);
    }
}
