/*
 * Converts each primitive numeric type to an unsigned long value returned in a Java long. Each
 * overload is a single call: byte, short, int and long go to UnsignedUtils, and float and double
 * go to FloatingPointUtils.
 */
package unnamed;

public final class UnsignedLongKt {
    
    /**
     * These annotations mark each overload as available since Kotlin 1.5 and as formerly gated by
     * ExperimentalUnsignedTypes.
     */
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(int value) {
        return UnsignedUtils.toULong(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(long value) {
        return UnsignedUtils.toULong(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(byte value) {
        return UnsignedUtils.toULong(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(short value) {
        return UnsignedUtils.toULong(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(float value) {
        return FloatingPointUtils.toULong(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(double value) {
        return FloatingPointUtils.toULong(value);
    }
}
