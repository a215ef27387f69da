/*
 * The close token stored in the sync queue's deque; subclassing Waiter lets it sit there beside
 * real receivers.
 */
package unnamed;

/**
 * The token a closed sync queue keeps at its tail. Offers and transfers answer with it, and
 * receivers that meet it complete as closed.
 */
public final class DataNode extends Waiter<Object> {

    /** Why the queue was closed; null for a plain close. */
    public final Throwable cause;

    /**
     * Package-private, so only code in this package can create tokens.
     */
    DataNode(Throwable cause) {
        this.cause = cause;
    }
}
