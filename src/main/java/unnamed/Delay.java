/*
 * Defines how suspending code waits: suspend for a time, resume a cancellable continuation after a
 * time, or run a Runnable on timeout; DelayDefaults gives default bodies, building delay on
 * self.scheduleResumeAfterDelay.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@ApiMarker
public interface Delay {
  @Nullable
  Object delay(long timeMillis, @NonNull Continuation<? super NullMarker> continuation);

  void scheduleResumeAfterDelay(long timeMillis, @NonNull CancellableContinuation<? super NullMarker> continuation);

  @NonNull
  DisposableHandle invokeOnTimeout(long timeMillis, @NonNull Runnable block);

  final class DelayDefaults {
    @Nullable
    public static Object delay(@NonNull Delay self, long timeMillis, @NonNull Continuation<? super NullMarker> continuation) {
      // Non-positive delays return NullMarker.INSTANCE at once, so nothing is scheduled and the
      // caller does not suspend.
      if (timeMillis <= 0L) {
        return NullMarker.INSTANCE;
      } else {
        CancellableContinuationImpl<NullMarker> cancellable = new CancellableContinuationImpl<>(ContinuationUtils.intercepted(continuation), 1);
        // Cancellability is set up before scheduling; this kernel has no parent job, so nothing is attached.
        cancellable.initCancellability();
        self.scheduleResumeAfterDelay(timeMillis, cancellable);

        Object result = cancellable.getResult();
        // The suspended marker means the resume scheduled above will finish the caller later; only
        // in that case is the debug probe told.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
          DebugProbes.probeCoroutineSuspended(continuation);
        }

        return result;
      }
    }

    @NonNull
    public static DisposableHandle invokeOnTimeout(@NonNull Delay self, long timeMillis, @NonNull Runnable runnable) {
      return DefaultExecutor.getInstance().invokeOnTimeout(timeMillis, runnable);
    }
  }
}
