package app.core;

import java.util.Collection;

/** Sizes of iterables. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or the default for an iterable that does not know its size. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Only a Collection reports its size; any other iterable gets the default without being
        // walked.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
