package unnamed;

/**
 * A one-shot slot a caller waits on for a response of type R: the first action that completes it
 * wins, every later attempt is answered with {@link TransferFailure#marker()}.
 */
public class ResponseSlot<R> {

    /** Work done while completing a slot: null when done, else the reason it could not be done. */
    public interface Action {
        Object perform();
    }

    private boolean completed;

    /**
     * Performs the action and marks the slot completed if it succeeds.
     * @return null on success, TransferFailure.marker() if the slot was completed before, else the
     *         action's failure
     */
    public synchronized Object tryComplete(Action action) {
        if (completed) {
            return TransferFailure.marker();
        }
        Object failure = action.perform();
        if (failure == null) {
            completed = true;
        }
        return failure;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }
}
