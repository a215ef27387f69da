/*
 * A single-method callback through which a suspended computation's result is delivered.
 */
package unnamed;

/**
 * A suspended computation that is resumed with a value, or with a {@link ResultUtils.Failure}.
 */
public interface Continuation<T> {
    void resumeWith(Object result);
}
