/*
 * A Continuation type that CancellableContinuationImpl implements; it adds no members.
 */
package unnamed;

public interface CancellableContinuation<T> extends Continuation<T> {
}
