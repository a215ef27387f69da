/*
 * Builds a growable ArrayList that holds the given elements, copied out of the varargs array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollectionsKt {

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
