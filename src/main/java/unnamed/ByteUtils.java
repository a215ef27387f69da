/*
 * A linear search of an array by equals, where null matches only null. It stops at the first match
 * and returns false for an empty array.
 */
package unnamed;

/**
 * Kotlin's Array.contains: true when an element equals the given one (null matches null).
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static boolean arrayContains(Object[] values, Object element) {
        for (Object value : values) {
            if (value == null ? element == null : value.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
