/*
 * Runs a task on the calling thread until it suspends or ends, with a completion that rethrows any
 * failure.
 */
package unnamed;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * Starts the task at once on this thread; it runs up to its first suspension and goes on when resumed.
     * A failure of the task is thrown from where it ends. Context and start are not used: tasks have no
     * dispatcher here.
     */
    public static void launch(TaskScope scope, Object context, Object start,
                              TaskFunction<? super TaskScope, ? super TaskContinuation<Object>, ?> block,
                              int defaultsMask, Object marker) {
        // The completion ignores a successful value and rethrows a Failure, on whichever thread
        // resumes it.
        TaskContinuation<Object> completion = ResultUtils::throwOnFailure;
        Object outcome;
        try {
            outcome = block.invoke(scope, completion);
        } catch (Throwable e) {
            // A throw during the first run is wrapped, so it takes the same path as a failure
            // reported later.
            outcome = new ResultUtils.Failure(e);
        }
        // When the task suspends, whoever resumes it later drives it on to this completion.
        if (outcome != CoroutineIntrinsics.getCoroutineSuspended()) {
            completion.resumeWith(outcome);
        }
    }
}
