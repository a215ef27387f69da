/*
 * Gives the size without iterating when the iterable is a Collection, and null for any other
 * iterable, which would have to be walked to count it.
 */
package unnamed;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrNull: the size when the iterable is a collection, else null.
 */
public final class CollectionSizeKt {

    private CollectionSizeKt() {
    }

    public static Integer collectionSizeOrNull(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : null;
    }
}
