/*
 * Builds new sets from a set plus or minus one element, an array, an Iterable or a Sequence, and
 * never changes the input set. Each method first checks its non-null arguments with
 * Intrinsics.checkNotNullParameter. It then copies the set into a LinkedHashSet, so the set's
 * order is kept and added items follow in their own order. The adding and removing is passed to
 * MutableCollectionExtensionsKt, SetUtilsKt or SetBuildersKt. Results are mutable LinkedHashSets,
 * except that minusIterable with nothing to remove returns SetBuildersKt.toSet's read-only form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetsKt extends SetsKtBase {

    @NotNull
    public static final <T> Set<T> plusArray(@NotNull Set<? extends T> set, @NotNull T[] array) {
        // A null set fails with the message "Parameter specified as non-null is null: parameter
        // <this>".
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(array, "elements");

        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        // Array items are appended in array order, and duplicates are ignored; for example, {a,b}
        // plus [b,c] gives {a,b,c}.
        MutableCollectionExtensionsKt.addAll(result, array);
        return result;
    }

    @NotNull
    public static final <T> Set<T> plusElement(@NotNull Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");

        // Capacity is requested through CapacityKt.mapCapacity for the set's size plus the one new
        // element.
        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        // If the element is already present, the result is a plain copy with the set's order
        // unchanged.
        result.add(element);
        return result;
    }

    @InlineOnly
    public static final <T> Set<T> plusElementAlias(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Forwards unchanged; plusElement repeats the same null check and message.
        return plusElement(set, element);
    }

    @NotNull
    public static final <T> Set<T> plusArrayPresized(@NotNull Set<? extends T> set, @NotNull T[] array) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(array, "elements");

        // Same result as plusArray; only the starting capacity differs, being requested for the
        // set and array sizes combined.
        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.mapCapacity(set.size() + array.length));
        result.addAll(set);
        MutableCollectionExtensionsKt.addAll(result, array);
        return result;
    }

    @NotNull
    public static final <T> Set<T> minusElement(@NotNull Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");

        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.mapCapacity(set.size()));
        // After the first match, removed stops further equals calls. For example, {a,b,c} minus b
        // gives {a,c}, and minus d gives a copy.
        boolean removed = false;

        // Only the first equal item is left out
        for (T item : set) {
            boolean shouldKeep = true;

            if (!removed && Intrinsics.areEqual(item, element)) {
                shouldKeep = false;
                removed = true;
            }

            if (shouldKeep) {
                result.add(item);
            }
        }

        return result;
    }

    @InlineOnly
    public static final <T> Set<T> minusElementAlias(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Forwards unchanged; minusElement repeats the same null check and message.
        return minusElement(set, element);
    }

    @NotNull
    public static final <T> Set<T> minusIterable(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");

        Iterable<T> setElements = (Iterable<T>) set;
        // Here others is the given Set itself, the given Collection itself, or a HashSet copy,
        // following SetUtilsKt's size and type rules.
        Collection<?> others = SetUtilsKt.convertToSetForSetOperationWith(elements, setElements);

        if (others.isEmpty()) {
            // With nothing to remove, the result can be an empty or singleton read-only set rather
            // than a LinkedHashSet.
            return SetBuildersKt.toSet(setElements);
        }

        if (others instanceof Set) {
            LinkedHashSet<T> result = new LinkedHashSet<>();

            // Items are filtered one by one in source order using the Set's contains; for example,
            // {1,2,3} minus {2} gives {1,3}.
            for (T item : setElements) {
                if (!others.contains(item)) {
                    result.add(item);
                }
            }

            return result;
        }

        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        // AbstractSet.removeAll walks whichever side is smaller, checking contains on the other
        // side.
        result.removeAll(others);
        return result;
    }

    @NotNull
    public static final <T> Set<T> plusIterable(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");

        Number knownAdditionalSize = CollectionSizeKt.collectionSizeOrNull(elements);
        int initialCapacity;

        if (knownAdditionalSize != null) {
            // With a known size, capacity is that size plus the set's size; for example, 3 and 5
            // give 8.
            initialCapacity = knownAdditionalSize.intValue() + set.size();
        } else {
            // A null from collectionSizeOrNull means no size is known, so capacity is twice the
            // set's size; for example, 5 gives 10.
            initialCapacity = set.size() * 2;
        }

        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.mapCapacity(initialCapacity));
        result.addAll(set);
        MutableCollectionExtensionsKt.addAll(result, elements);
        return result;
    }

    @NotNull
    public static final <T> Set<T> plusSequence(@NotNull Set<? extends T> set, @NotNull Sequence<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");

        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        // The sequence is walked once, and its values are appended after the set's items.
        MutableCollectionExtensionsKt.addAll(result, elements);
        return result;
    }

    @NotNull
    public static final <T> Set<T> minusSequence(@NotNull Set<? extends T> set, @NotNull Sequence<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");

        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.mapCapacity(set.size() * 2));
        result.addAll(set);
        // An empty sequence leaves the copy as it is; for example, {a,b,c} minus the sequence
        // (c,x) gives {a,b}.
        MutableCollectionExtensionsKt.removeAll(result, elements);
        return result;
    }
}
