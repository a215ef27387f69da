/*
 * Hands elements between senders and receivers through one ArrayDeque guarded by its own monitor.
 * Senders either give an element straight to the receiver waiting at the head (offerInternal,
 * transferNode) or append it as a Buffered node (sendBuffered, the offer descriptor). receive
 * takes the buffered element at the head or appends its own Waiter. close ends the queue with a
 * DataNode at the tail, which every later send meets. Because DataNode extends Waiter, each check
 * tests for DataNode before Waiter.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The plainest working form of a rendezvous queue (after kotlinx.coroutines' send channel), sized
 * to SynchronousOfferQueue: one lock-guarded deque holds either buffered elements or waiting
 * receivers, never both, and at most one closed token (a DataNode) at its tail.
 */
public abstract class AbstractSyncQueue<E> {

    /** A buffered element waiting for a receiver. */
    private static final class Buffered {
        /**
         * Held as Object so that one node type serves every element type; receive casts it back to
         * E.
         */
        final Object element;

        Buffered(Object element) {
            this.element = element;
        }
    }

    /**
     * Every read and change of the deque happens inside synchronized(queue), including inside the
     * offer descriptor's action, so each check on the head or tail and the change that follows it
     * are atomic.
     */
    private final ArrayDeque<Object> queue = new ArrayDeque<>();

    /** True when buffered elements live as nodes of the queue itself, with no separate buffer. */
    public abstract boolean isDataAware();

    /** True when the queue never buffers. */
    public abstract boolean isExclusive();

    /** True when the separate buffer is empty. */
    public abstract boolean isFair();

    /** True when the separate buffer is full. */
    public abstract boolean isTimedOut();

    /**
     * Hands the element to the first waiting receiver.
     * @return OFFER_SUCCESS, OFFER_FAILED when no receiver waits, or the DataNode of a closed queue
     */
    public Object offerInternal(E msg) {
        return handToFirstWaiter(msg);
    }

    private Object handToFirstWaiter(E msg) {
        synchronized (queue) {
            Object first = queue.peekFirst();
            // The closed token is also a Waiter. Checking for it first keeps a closed queue from
            // polling the token and resuming it as if it were a receiver.
            if (first instanceof DataNode) {
                return first;
            }
            // An empty deque (peekFirst gives null) and buffered elements at the head both mean
            // that no receiver is waiting.
            if (!(first instanceof Waiter)) {
                return SentinelValues.OFFER_FAILED;
            }
            queue.pollFirst();
            // The receiver is resumed while the lock is still held.
            resumeWaiter(first, msg);
            return SentinelValues.OFFER_SUCCESS;
        }
    }

    /**
     * Completes the response by handing the element to the first waiting receiver.
     * @return OFFER_SUCCESS, OFFER_FAILED when no receiver waits, TransferFailure.marker() when the
     *         response was completed before, or the DataNode of a closed queue
     */
    public Object transferNode(final E msg, ResponseSlot<?> response) {
        Object failure = response.tryComplete(new ResponseSlot.Action() {
            @Override
            public Object perform() {
                Object result = handToFirstWaiter(msg);
                // Success is mapped to null for tryComplete, and any other result becomes the
                // failure it returns; the caller then turns a null failure back into
                // OFFER_SUCCESS.
                return result == SentinelValues.OFFER_SUCCESS ? null : result;
            }
        });
        return failure != null ? failure : SentinelValues.OFFER_SUCCESS;
    }

    /**
     * Buffers the element at the tail unless the tail is a waiting receiver or the closed token.
     * @return null when buffered, else that waiter
     */
    protected Waiter<?> sendBuffered(E msg) {
        synchronized (queue) {
            Object last = queue.peekLast();
            // A DataNode is a Waiter as well, so on a closed queue the closed token is what comes
            // back here.
            if (last instanceof Waiter) {
                return (Waiter<?>) last;
            }
            // A buffered element goes behind any earlier ones, so receivers take elements in the
            // order they were sent.
            queue.addLast(new Buffered(msg));
            return null;
        }
    }

    /** True when a receiver (not the closed token) waits at the head of the queue. */
    protected boolean hasWaitingReceiver() {
        synchronized (queue) {
            Object first = queue.peekFirst();
            // The DataNode test is needed because the closed token also matches Waiter.
            return first instanceof Waiter && !(first instanceof DataNode);
        }
    }

    /**
     * An action for ResponseSlot.tryComplete that buffers the element: it fails with OFFER_FAILED
     * when a receiver waits at the tail, or with the DataNode of a closed queue.
     */
    protected ResponseSlot.Action createOfferDescriptor(final E msg) {
        return new ResponseSlot.Action() {
            @Override
            public Object perform() {
                synchronized (queue) {
                    Object last = queue.peekLast();
                    // Unlike sendBuffered, this action tells the closed token apart and returns it
                    // as the failure, while a waiting receiver gives OFFER_FAILED.
                    if (last instanceof DataNode) {
                        return last;
                    }
                    if (last instanceof Waiter) {
                        return SentinelValues.OFFER_FAILED;
                    }
                    queue.addLast(new Buffered(msg));
                    return null;
                }
            }
        };
    }

    /**
     * Takes the first buffered element into a completed waiter; else the waiter queues up until an
     * offer or transfer hands it one (or completes as closed when the queue is closed).
     */
    @SuppressWarnings("unchecked")
    public Waiter<E> receive() {
        Waiter<E> waiter = new Waiter<>();
        synchronized (queue) {
            Object first = queue.peekFirst();
            // Example: with two buffered elements a then b, the first receive completes at once
            // with a and the next with b.
            if (first instanceof Buffered) {
                queue.pollFirst();
                waiter.resume((E) ((Buffered) first).element);
            } else if (first instanceof DataNode) {
                // A closed token at the head means every buffered element has been taken, so the
                // receiver completes as closed at once.
                waiter.resumeClosed((DataNode) first);
            } else {
                // Reached on an empty deque or when receivers are already waiting, so receivers
                // queue up in arrival order.
                queue.addLast(waiter);
            }
        }
        return waiter;
    }

    /**
     * Closes the queue: waiting receivers complete as closed, buffered elements stay receivable,
     * later offers and transfers answer with the closed token.
     * @return false if it was closed already
     */
    public boolean close(Throwable cause) {
        synchronized (queue) {
            // The token only ever sits at the tail, so looking there is enough to detect a second
            // close.
            if (queue.peekLast() instanceof DataNode) {
                return false;
            }
            DataNode closed = new DataNode(cause);
            // Only waiters are removed; buffered elements stay in place ahead of the token, so
            // receive can still drain them.
            for (Iterator<Object> it = queue.iterator(); it.hasNext(); ) {
                Object node = it.next();
                if (node instanceof Waiter) {
                    it.remove();
                    ((Waiter<?>) node).resumeClosed(closed);
                }
            }
            // Added last, behind the buffered elements that remain.
            queue.addLast(closed);
            return true;
        }
    }

    /**
     * An unchecked cast: the deque stores waiters as Object, and callers pass the element for the
     * waiter they just polled.
     */
    @SuppressWarnings("unchecked")
    private static <E> void resumeWaiter(Object waiter, E element) {
        ((Waiter<E>) waiter).resume(element);
    }
}
