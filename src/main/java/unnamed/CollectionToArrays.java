/*
 * Copies a collection into an array by calling its iterator's next exactly size() times.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collection.toArray(T[]) for collections that do not extend AbstractCollection: fills the given
 * array when it is large enough (the slot after the last element is set to null), otherwise fills
 * a new array of the same component type.
 */
public final class CollectionToArrays {

    private CollectionToArrays() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        T[] result = array.length >= size
                ? array
                : (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        Iterator<?> iterator = collection.iterator();
        for (int i = 0; i < size; i++) {
            result[i] = (T) iterator.next();
        }
        // Example: three elements put into a length-5 array fill slots 0 to 2, set slot 3 to null
        // and leave slot 4 as it was.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
