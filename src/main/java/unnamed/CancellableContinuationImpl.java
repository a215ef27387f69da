/*
 * Settles the race between a suspending call and its resumer. decision moves once from UNDECIDED,
 * either to SUSPENDED (getResult ran first) or to RESUMED (resumeWith ran first), and state holds
 * the single result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands between a suspending call and its caller: a resume that comes before getResult is handed back
 * as the call's result; one that comes after resumes the delegate.
 */
public final class CancellableContinuationImpl<T> implements CancellableContinuation<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    /**
     * A private object that no result can equal, so a null result still counts as a resume.
     */
    private static final Object NO_RESULT = new Object();

    private final Continuation<? super T> delegate;
    // 1 is cancellable; this kernel resumes every mode alike, on the resuming thread
    public final int resumeMode;
    /**
     * Exactly one of getResult and resumeWith moves this away from UNDECIDED, which decides who
     * delivers the result.
     */
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private final AtomicReference<Object> state = new AtomicReference<>(NO_RESULT);

    public CancellableContinuationImpl(Continuation<? super T> delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    public void initCancellability() {
        // This kernel has no parent job whose cancellation could reach this continuation: nothing to attach.
    }

    @Override
    public void resumeWith(Object result) {
        // A second resume fails this compareAndSet and throws, so the delegate is resumed at most
        // once.
        if (!state.compareAndSet(NO_RESULT, result)) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        // If getResult has already returned the suspended marker, the caller is waiting, so the
        // result goes to the delegate.
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result);
        }
    }

    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return CoroutineIntrinsics.getCoroutineSuspended();
        }
        // The resume came first: its stored value is returned directly, or a Failure is thrown
        // here instead.
        Object result = state.get();
        ResultUtils.throwOnFailure(result);
        return result;
    }
}
