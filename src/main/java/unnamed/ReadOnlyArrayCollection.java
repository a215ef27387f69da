/*
 * Presents an array as a read-only Collection: lookups, size and iteration read the array in
 * place, and every mutating method throws UnsupportedOperationException. The constructor keeps the
 * caller's array rather than a copy, so later writes to it show through, and the shared flag is
 * read only by toArray() and isShared().
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection<T> implements Collection<T>, KMappedMarker {
  @NonNull
  public final T[] values;
  public final boolean shared;

  @Override
  @NonNull
  public final Object[] toArray() {
    return ArrayCollections.copyToArray(values, shared);
  }

  @Override
  public <T> T[] toArray(T[] array) {
    ArgumentChecks.checkNotNullParameter(array, "array");
    return CollectionToArrays.toArray(this, array);
  }

  public ReadOnlyArrayCollection(@NonNull T[] values, boolean shared) {
    ArgumentChecks.checkNotNullParameter(values, "values");
    
    this.values = values;
    this.shared = shared;
  }

  @Override
  public boolean add(T element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean addAll(Collection<? extends T> elements) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean contains(Object element) {
    return ByteUtils.arrayContains(this.values, element);
  }

  @Override
  public boolean containsAll(@NonNull Collection<?> elements) {
    ArgumentChecks.checkNotNullParameter(elements, "elements");
    // Empty input is trivially contained, so this returns true without looping; the loop would
    // give the same result.
    if (elements.isEmpty()) {
      return true;
    }
    // Stops at the first miss: values [a, b] with elements [a, c] returns false when it reaches c.
    for (Object element : elements) {
      if (!contains(element)) {
        return false;
      }
    }
    return true;
  }

  public final boolean isShared() {
    return this.shared;
  }

  @Override
  public boolean isEmpty() {
    return this.values.length == 0;
  }

  @Override
  public boolean remove(Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean removeAll(Collection<?> elements) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean retainAll(Collection<?> elements) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  @NonNull
  public Iterator<T> iterator() {
    return ArrayIterators.iterator(this.values);
  }

  @Override
  public final int size() {
    // size and length both report values.length; an empty array gives 0 and isEmpty true.
    return this.length();
  }

  @NonNull
  public final T[] getValues() {
    // Returns the backing array itself, so writing into it changes what contains, iterator and
    // toArray see.
    return this.values;
  }

  public int length() {
    return this.values.length;
  }
}
