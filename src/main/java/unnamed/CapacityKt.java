/*
 * Computes an initial hash table capacity from an expected entry count, with small and huge counts
 * handled apart from the scaled middle range.
 */
package unnamed;

/**
 * Kotlin's mapCapacity: the initial capacity of a hash table that holds the expected number of
 * entries at the default load factor (0.75) without growing.
 */
public final class CapacityKt {

    private static final int INT_MAX_POWER_OF_TWO = 1 << 30;

    private CapacityKt() {
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Counts 0, 1 and 2 give 1, 2 and 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < INT_MAX_POWER_OF_TWO) {
            // Example: 12 gives 12 / 0.75 + 1 = 17, and 3 gives 5.
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }
}
