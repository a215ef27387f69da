/*
 * Returns an Object[] holding the given values, either the same array or a copy.
 */
package unnamed;

import java.util.Arrays;

/**
 * Kotlin's copyToArrayOfAny: a shared (varargs) array that is already an Object[] is handed back
 * as it is; any other array is copied into a new Object[].
 */
public final class ArrayCollections {

    private ArrayCollections() {
    }

    public static Object[] copyToArray(Object[] values, boolean shared) {
        // The exact class is checked, so a String[] is copied even when shared, which leaves an
        // array that accepts elements of any type.
        if (shared && values.getClass() == Object[].class) {
            return values;
        }
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
