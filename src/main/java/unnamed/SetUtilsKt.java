package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Kotlin's convertToSetForSetOperationWith: the elements to take out of a source, as a collection
 * whose contains() is cheap enough for the operation. A set is used as it is; a small source or a
 * collection that is not worth hashing is used as it is; anything else is copied into a HashSet.
 */
public final class SetUtilsKt {

    private SetUtilsKt() {
    }

    public static <T> Collection<T> convertToSetForSetOperationWith(Iterable<T> elements, Iterable<?> source) {
        if (elements instanceof Set) {
            return (Set<T>) elements;
        }
        if (elements instanceof Collection) {
            Collection<T> collection = (Collection<T>) elements;
            if (source instanceof Collection && ((Collection<?>) source).size() < 2) {
                return collection;
            }
            return collection.size() > 2 && collection instanceof ArrayList ? new HashSet<>(collection) : collection;
        }
        HashSet<T> result = new HashSet<>();
        for (T element : elements) {
            result.add(element);
        }
        return result;
    }
}
