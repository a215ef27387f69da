/*
 * Adds the elements of an array, an Iterable or a Sequence to a collection, or removes a
 * Sequence's values from it. Each method returns true if the collection changed. SetsKt builds its
 * plus and minus results on these methods.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Kotlin's MutableCollection.addAll / removeAll for arrays, iterables and sequences; each returns
 * whether the collection changed.
 */
public final class MutableCollectionExtensionsKt {

    private MutableCollectionExtensionsKt() {
    }

    /** addAll(array). */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        boolean changed = false;
        for (T element : elements) {
            // The |= keeps the loop going after the first change, so every element is offered. A
            // duplicate in a set makes add return false and leaves changed as it was.
            changed |= collection.add(element);
        }
        return changed;
    }

    /** addAll(iterable). */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            // A Collection goes through the target's own bulk addAll. The cast only widens the
            // element type already allowed by the signature.
            return collection.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }

    /** addAll(sequence). */
    public static <T> boolean addAll(Collection<? super T> collection, Sequence<? extends T> elements) {
        boolean changed = false;
        for (Iterator<? extends T> it = elements.iterator(); it.hasNext(); ) {
            changed |= collection.add(it.next());
        }
        return changed;
    }

    /** removeAll(sequence): every item equal to one of the sequence's values goes. */
    public static <T> boolean removeAll(Collection<? super T> collection, Sequence<? extends T> elements) {
        // The sequence is walked exactly once and drained into a HashSet. Repeated values
        // collapse, and each removal check becomes a hash lookup.
        Set<T> others = new HashSet<>();
        for (Iterator<? extends T> it = elements.iterator(); it.hasNext(); ) {
            others.add(it.next());
        }
        // An empty sequence returns false without calling removeAll. For example, {a,b,c} with the
        // sequence (c,c,x) becomes {a,b} and returns true.
        return !others.isEmpty() && collection.removeAll(others);
    }
}
