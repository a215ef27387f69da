package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class nmnNnNnnnnNmnNnNm extends SetsKtBase {

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> plusArray(@mnmnmmmnmMmnmm Set<? extends T> set, @mnmnmmmnmMmnmm T[] array) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(array, "elements");

        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        MutableCollectionExtensionsKt.oOOoOoOoooOOooOooOoOo(result, array);
        return result;
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> plusElement(@mnmnmmmnmMmnmm Set<? extends T> set, T element) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");

        int sizePlusOne = set.size() + 1;
        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.llLlLllLlLl1l1l(sizePlusOne));
        result.addAll(set);
        result.add(element);
        return result;
    }

    @llLlLlLllL111lLl1
    public static final <T> Set<T> plusElementAlias(Set<? extends T> set, T element) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        return plusElement(set, element);
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> plusArrayPresized(@mnmnmmmnmMmnmm Set<? extends T> set, @mnmnmmmnmMmnmm T[] array) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(array, "elements");

        int initialCapacity = set.size() + array.length;
        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.llLlLllLlLl1l1l(initialCapacity));
        result.addAll(set);
        MutableCollectionExtensionsKt.oOOoooOOoOOoOooOoOoo(result, array);
        return result;
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> minusElement(@mnmnmmmnmMmnmm Set<? extends T> set, T element) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");

        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.llLlLllLlLl1l1l(set.size()));
        boolean removed = false;

        // Only the first equal item is left out
        for (T item : set) {
            boolean shouldKeep = true;

            if (!removed && mnmmmMmMmMmMnmmmMmM.oOOoOOoOoOoOoOoOOOOO(item, element)) {
                shouldKeep = false;
                removed = true;
            }

            if (shouldKeep) {
                result.add(item);
            }
        }

        return result;
    }

    @llLlLlLllL111lLl1
    public static final <T> Set<T> minusElementAlias(Set<? extends T> set, T element) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        return minusElement(set, element);
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> minusIterable(@mnmnmmmnmMmnmm Set<? extends T> set, @mnmnmmmnmMmnmm Iterable<? extends T> elements) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(elements, "elements");

        Iterable<T> setElements = (Iterable<T>) set;
        Collection<?> others = SetUtilsKt.i1iiiIiI1i1iIi(elements, setElements);

        if (others.isEmpty()) {
            return SetBuildersKt.i1iIii11iI11ii(setElements);
        }

        if (others instanceof Set) {
            LinkedHashSet<T> result = new LinkedHashSet<>();

            for (T item : setElements) {
                if (!others.contains(item)) {
                    result.add(item);
                }
            }

            return result;
        }

        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        result.removeAll(others);
        return result;
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> plusIterable(@mnmnmmmnmMmnmm Set<? extends T> set, @mnmnmmmnmMmnmm Iterable<? extends T> elements) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(elements, "elements");

        Number knownAdditionalSize = CollectionSizeKt.iiIiiiiIiI11iI(elements);
        int initialCapacity;

        if (knownAdditionalSize != null) {
            initialCapacity = knownAdditionalSize.intValue() + set.size();
        } else {
            initialCapacity = set.size() * 2;
        }

        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.llLlLllLlLl1l1l(initialCapacity));
        result.addAll(set);
        MutableCollectionExtensionsKt.mnmMmmMnmMnnmMmm(result, elements);
        return result;
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> plusSequence(@mnmnmmmnmMmnmm Set<? extends T> set, @mnmnmmmnmMmnmm mmMmmnmnnmMmm<? extends T> elements) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(elements, "elements");

        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        MutableCollectionExtensionsKt.llLlLl111lLlL1lL(result, elements);
        return result;
    }

    @mnmnmmmnmMmnmm
    public static final <T> Set<T> minusSequence(@mnmnmmmnmMmnmm Set<? extends T> set, @mnmnmmmnmMmnmm mmMmmnmnnmMmm<? extends T> elements) {
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(set, "<this>");
        mnmmmMmMmMmMnmmmMmM.oOooOOoOOooOoO(elements, "elements");

        LinkedHashSet<T> result = new LinkedHashSet<>(CapacityKt.llLlLllLlLl1l1l(set.size() * 2));
        result.addAll(set);
        MutableCollectionExtensionsKt.mnmmMmMmmmMnmnn(result, elements);
        return result;
    }
}
