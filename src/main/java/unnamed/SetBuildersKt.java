/*
 * Copies an Iterable into a set, with a size-aware path for a Collection and a plain loop for
 * anything else. Both paths return an empty set, a singleton, or a read-only view of a
 * LinkedHashSet that keeps first-seen order.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Kotlin's Iterable.toSet(): a read-only set in iteration order (empty and one-element sets use the
 * shared JDK forms).
 */
public final class SetBuildersKt {

    private SetBuildersKt() {
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        LinkedHashSet<T> result;
        if (iterable instanceof Collection) {
            Collection<T> collection = (Collection<T>) iterable;
            if (collection.isEmpty()) {
                return Collections.emptySet();
            }
            if (collection.size() == 1) {
                // For a one-element collection the item is taken through the iterator, so even a
                // null item comes back as a singleton.
                return Collections.singleton(collection.iterator().next());
            }
            // The set is presized through CapacityKt.mapCapacity. Duplicates still collapse here,
            // so a list [a, a] ends as a one-item read-only LinkedHashSet rather than a singleton.
            result = new LinkedHashSet<>(CapacityKt.mapCapacity(collection.size()));
            result.addAll(collection);
            return Collections.unmodifiableSet(result);
        }
        result = new LinkedHashSet<>();
        for (T element : iterable) {
            result.add(element);
        }
        // The size checks come after the loop because a plain Iterable's count is known only once
        // it has been walked. For example, [a, a] ends with size 1 and becomes a singleton.
        if (result.isEmpty()) {
            return Collections.emptySet();
        }
        if (result.size() == 1) {
            return Collections.singleton(result.iterator().next());
        }
        return Collections.unmodifiableSet(result);
    }
}
