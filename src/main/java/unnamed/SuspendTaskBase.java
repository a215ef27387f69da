/*
 * Each resumeWith call runs one step: when invokeSuspend reports suspension it returns at once,
 * leaving a later resume to continue, and otherwise it hands the completion either the returned
 * value or the thrown exception wrapped as a failure.
 */
package unnamed;

/**
 * A suspending task compiled into a state machine: invokeSuspend runs it up to its next suspension, and
 * resumeWith continues it and hands its outcome to the completion once it is done.
 */
public abstract class SuspendTaskBase implements TaskContinuation<Object> {
    protected final int arity;
    private final TaskContinuation<Object> completion;

    protected SuspendTaskBase(int arity, TaskContinuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract TaskContinuation<NoValue> create(Object value, TaskContinuation<?> completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // The suspended marker is matched by identity, so only that exact object means the
            // task paused.
            if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
                return;
            }
        } catch (Throwable e) {
            outcome = new ResultUtils.Failure(e);
        }
        // Called outside the try, so an exception thrown by the completion reaches the caller
        // instead of being wrapped as this task's failure.
        completion.resumeWith(outcome);
    }
}
