/*
 * Suspends a task for a given time and resumes it on the main thread, through a Delay
 * implementation backed by the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class CoroutineDelay {
    /**
     * A single instance shared by every delay call.
     */
    private static final Delay MAIN_LOOPER = new MainLooperDelay();

    private CoroutineDelay() {
    }

    /**
     * Suspends the task and resumes it on the main looper after timeMillis.
     */
    public static Object delay(long timeMillis, TaskContinuation<Object> continuation) {
        // The main-looper Delay is passed in, so DelayDefaults schedules the resume through its
        // scheduleResumeAfterDelay.
        return Delay.DelayDefaults.delay(MAIN_LOOPER, timeMillis, continuation);
    }

    private static final class MainLooperDelay implements Delay {
        @Override
        public Object delay(long timeMillis, Continuation<? super NullMarker> continuation) {
            return DelayDefaults.delay(this, timeMillis, continuation);
        }

        @Override
        public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super NullMarker> continuation) {
            // Resumes with NullMarker.INSTANCE as the unit value once the main looper reaches the
            // posted message, so the task continues on the main thread whichever thread called
            // delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> continuation.resumeWith(NullMarker.INSTANCE), timeMillis);
        }

        @Override
        public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block) {
            return DelayDefaults.invokeOnTimeout(this, timeMillis, block);
        }
    }
}
