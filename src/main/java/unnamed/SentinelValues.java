package unnamed;

/**
 * Results of an offer to a sync queue, compared by identity.
 */
public final class SentinelValues {

    /** The element was handed to a receiver or buffered. */
    public static final Permit OFFER_SUCCESS = new Permit("OFFER_SUCCESS");

    /** No receiver was waiting to take the element. */
    public static final Permit OFFER_FAILED = new Permit("OFFER_FAILED");

    private SentinelValues() {
    }
}
