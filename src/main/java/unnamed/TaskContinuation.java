package unnamed;

/**
 * The show tasks' name for a {@link Continuation}.
 */
public interface TaskContinuation<T> extends Continuation<T> {
}
