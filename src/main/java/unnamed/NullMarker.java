package unnamed;

/**
 * The one value of a call that returns nothing.
 */
public final class NullMarker {
    public static final NullMarker INSTANCE = new NullMarker();

    private NullMarker() {
    }
}
