/*
 * Named numeric constants; as compile-time constants they are inlined into the classes that use
 * them.
 */
package unnamed;

public final class SmallConstants {

    public static final long MINUS_ONE = -1;
    public static final long MINUS_TWO = -2;
    public static final int SEVEN = 7;
    public static final int ONE_TWENTY_SEVEN = 127;
    public static final int ONE_TWENTY_EIGHT = 128;
}
