package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The only element; throws when there is none or more than one. */
    public static Object single(Iterable<?> items) {
        // Throws NoSuchElementException when empty and IllegalArgumentException when there are
        // several.
        return CollectionsKt.single(items);
    }

    /** A new list: the items, then one more. */
    public static <T> List<T> plus(Collection<? extends T> items, T item) {
        return CollectionsKt.plus(items, item);
    }
}
