package unnamed;

import java.util.Iterator;

/**
 * A lazily evaluated sequence of values (Kotlin's Sequence): each iterator() walks it afresh.
 */
public interface Sequence<T> {

    Iterator<T> iterator();
}
