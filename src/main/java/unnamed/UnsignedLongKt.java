package unnamed;

public final class UnsignedLongKt {
    
    /**
     * The returned long holds the unsigned 64-bit pattern, so results above Long.MAX_VALUE read as
     * negative in signed Java arithmetic.
     */
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(int $this$toULong) {
        return UnsignedUtils.toULong($this$toULong);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(long $this$toULong) {
        return UnsignedUtils.toULong($this$toULong);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(byte $this$toULong) {
        return UnsignedUtils.toULong($this$toULong);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(short $this$toULong) {
        return UnsignedUtils.toULong($this$toULong);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(float $this$toULong) {
        // Floating-point input needs a separate helper, since it cannot be taken as a bit pattern
        // and fractions and range need handling.
        return FloatingPointUtils.toULong($this$toULong);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final long toULong(double $this$toULong) {
        return FloatingPointUtils.toULong($this$toULong);
    }
}
