/*
 * result starts at a private PENDING token and is replaced by an element or a DataNode; getValue
 * tells the three states apart, treating a DataNode as a closed queue. Every access is
 * synchronized on the waiter, so a thread reading it sees the value written by the thread that
 * resumed it.
 */
package unnamed;

/**
 * A receiver waiting in a sync queue for one element. It completes once: with the element an
 * offer or transfer hands it, or with the queue's closed token.
 */
public class Waiter<E> {

    /**
     * Private, so no element passed in can equal it and a waiter never looks pending after resume.
     */
    private static final Object PENDING = new Permit("PENDING");

    private Object result = PENDING;

    final synchronized void resume(E element) {
        result = element;
    }

    final synchronized void resumeClosed(DataNode closed) {
        result = closed;
    }

    public final synchronized boolean isCompleted() {
        return result != PENDING;
    }

    /** The element received; throws while still waiting or when the queue was closed. */
    @SuppressWarnings("unchecked")
    public final synchronized E getValue() {
        if (result == PENDING) {
            throw new IllegalStateException("Still waiting for an element");
        }
        if (result instanceof DataNode) {
            // The DataNode's cause becomes the exception's cause, so the reason for closing
            // travels to the receiver.
            throw new IllegalStateException("Queue was closed", ((DataNode) result).cause);
        }
        return (E) result;
    }
}
