/*
 * Both overloads return a signed long whose bits are the unsigned result.
 */
package unnamed;

/**
 * Integer to unsigned-long conversions with Kotlin's rules: the value is sign-extended to 64 bits
 * and the bit pattern is the unsigned result (byte and short arrive widened to int).
 */
public final class UnsignedUtils {

    private UnsignedUtils() {
    }

    public static long toULong(int value) {
        // -1 widens to -1L, whose bits read unsigned as 18446744073709551615.
        return (long) value;
    }

    public static long toULong(long value) {
        return value;
    }
}
