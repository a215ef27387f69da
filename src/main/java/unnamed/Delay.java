package unnamed;

@ApiMarker
public interface Delay {
  @Nullable2
  Object delay(long timeMillis, @NonNull2 Continuation<? super NullMarker> continuation);

  void scheduleResumeAfterDelay(long timeMillis, @NonNull2 CancellableContinuation<? super NullMarker> continuation);

  @NonNull2
  DisposableHandle invokeOnTimeout(long timeMillis, @NonNull2 Runnable block);

  /**
   * Defaults that Delay implementations can delegate to.
   */
  final class DelayDefaults {
    @Nullable2
    public static Object delay(@NonNull2 Delay self, long timeMillis, @NonNull2 Continuation<? super NullMarker> continuation) {
      // A zero or negative delay completes at once without suspending.
      if (timeMillis <= 0L) {
        return NullMarker.INSTANCE;
      } else {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(ContinuationUtils.intercepted(continuation), 1);
        // Cancellability is set up before scheduling so a cancel can reach the pending resume.
        cancellable.initCancellability();
        self.scheduleResumeAfterDelay(timeMillis, cancellable);

        // This is either the suspended marker or a result already delivered.
        Object result = cancellable.getResult();
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
          DebugProbes.probeCoroutineSuspended(continuation);
        }

        return result;
      }
    }

    @NonNull2
    public static DisposableHandle invokeOnTimeout(@NonNull2 Delay self, long timeMillis, @NonNull2 Runnable runnable) {
      // The self argument is not used; every timeout goes to the shared default executor.
      return DefaultExecutor.getInstance().invokeOnTimeout(timeMillis, runnable);
    }
  }
}
