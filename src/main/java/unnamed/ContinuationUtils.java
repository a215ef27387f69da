/*
 * Returns the continuation unchanged, so resuming it runs the computation directly on the resuming
 * thread.
 */
package unnamed;

public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    /**
     * This kernel has no interceptors (dispatchers): a continuation resumes on the thread that resumes it,
     * so the intercepted continuation is the continuation itself.
     */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation;
    }
}
