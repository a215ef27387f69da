/*
 * Keeps the single RETRY token that transfer code compares by identity to decide it must repeat an
 * attempt.
 */
package unnamed;

/**
 * Control signals of a sync queue's transfer, compared by identity.
 */
public final class Signals {

    /** The attempt met a concurrent change and is to be made again. */
    public static final Permit RETRY = new Permit("RETRY_ATOMIC");

    private Signals() {
    }
}
