/*
 * Walks an array from index 0 upward through an anonymous iterator that keeps only its current
 * index.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator over an array, in index order.
 */
public final class ArrayIterators {

    private ArrayIterators() {
    }

    public static <T> Iterator<T> iterator(final T[] values) {
        return new Iterator<T>() {
            private int index;

            @Override
            public boolean hasNext() {
                // The array is read live, so changes to its slots show up in later next calls.
                return index < values.length;
            }

            @Override
            public T next() {
                if (index >= values.length) {
                    // Past the end it throws with the failed index as the message, for example "3"
                    // for a three-element array.
                    throw new NoSuchElementException(String.valueOf(index));
                }
                return values[index++];
            }

            @Override
            public void remove() {
                // Removal is refused because the iterator only reads.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
