package unnamed;

public final class NoOpUtils {

    /**
     * Does nothing.
     */
    public static void noOp() {
    }
}
