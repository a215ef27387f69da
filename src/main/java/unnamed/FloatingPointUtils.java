package unnamed;

/**
 * Floating-point to unsigned-long conversion with Kotlin's rules: NaN and values up to 0 give 0,
 * values at or above 2^64 give ULong.MAX_VALUE (-1L as signed), anything else is truncated toward
 * zero, values from 2^63 up included (their result reads negative as a signed long).
 * A float arrives widened to double, as Kotlin's Float.toULong() does.
 */
public final class FloatingPointUtils {

    /** 2^63 as a double, the first value a signed long cannot hold. */
    private static final double TWO_POW_63 = 9223372036854775808.0;
    /** 2^64 as a double: ULong.MAX_VALUE rounded to double. */
    private static final double TWO_POW_64 = 18446744073709551616.0;

    private FloatingPointUtils() {
    }

    public static long toULong(double value) {
        if (Double.isNaN(value) || value <= 0.0) {
            return 0L;
        }
        if (value >= TWO_POW_64) {
            return -1L;
        }
        if (value < TWO_POW_63) {
            return (long) value;
        }
        return (long) (value - TWO_POW_63) + Long.MIN_VALUE;
    }
}
