/*
 * Queue subclass that reports itself data-aware, fair, non-exclusive and never timed out. It wraps
 * the superclass offer and transfer steps in retry loops. offerInternal tries the superclass first
 * and falls back to sendBuffered on failure. transferNode either hands off to a waiting receiver
 * or completes the response slot itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class SynchronousOfferQueue<E> extends AbstractSyncQueue<E> {
    @Override
    public final boolean isDataAware() {
        return true;
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    @NotNull
    public Object offerInternal(E msg) {
        Object result;

        while (true) {
            result = super.offerInternal(msg);

            if (result == SentinelValues.OFFER_SUCCESS) return SentinelValues.OFFER_SUCCESS;

            // Any result other than success or failure leaves the loop and must be a DataNode, or
            // an exception is thrown.
            if (result != SentinelValues.OFFER_FAILED) break;

            Waiter<?> waiter = sendBuffered(msg);

            // A null waiter means the buffered send finished, so it counts as success; a
            // non-DataNode waiter triggers another attempt.
            if (waiter == null) {
                return SentinelValues.OFFER_SUCCESS;
            }
            if (waiter instanceof DataNode)
                return waiter;
        }

        if (!(result instanceof DataNode)) {
            throw new IllegalStateException("Invalid offerInternal result " + result);
        }

        return result;
    }

    @Override
    @NotNull
    public Object transferNode(E msg, @NotNull ResponseSlot<?> response) {
        Object result;

        while (true) {
            if (hasWaitingReceiver())
                result = super.transferNode(msg, response);
            else {
                // With no receiver waiting, the response is completed with an offer descriptor,
                // and a null from tryComplete is treated as success.
                result = response.tryComplete(createOfferDescriptor(msg));

                if (result == null) {
                    result = SentinelValues.OFFER_SUCCESS;
                }
            }
            if (result == TransferFailure.marker()) {
                return TransferFailure.marker();
            }

            if (result == SentinelValues.OFFER_SUCCESS) {
                return SentinelValues.OFFER_SUCCESS;
            }

            // Both failure and RETRY loop again, while TransferFailure.marker() is returned
            // unchanged.
            if (result != SentinelValues.OFFER_FAILED && result != Signals.RETRY)
                break;
        }

        if (!(result instanceof DataNode))
            throw new IllegalStateException("Invalid result " + result);

        return result;
    }

    @Override
    public final boolean isFair() {
        return true;
    }

    @Override
    public final boolean isTimedOut() {
        return false;
    }
}
