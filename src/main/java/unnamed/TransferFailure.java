/*
 * Hands out one shared ALREADY_COMPLETED token, so callers can recognise it with ==.
 */
package unnamed;

/**
 * What a response slot answers when it was completed already: the transfer must not happen.
 */
public final class TransferFailure {

    private static final Permit ALREADY_COMPLETED = new Permit("ALREADY_COMPLETED");

    private TransferFailure() {
    }

    public static Object marker() {
        return ALREADY_COMPLETED;
    }
}
