/*
 * An empty hook: calls from suspension points record nothing.
 */
package unnamed;

public final class DebugProbes {
    private DebugProbes() {
    }

    /**
     * Hook for a coroutine debugger; with none attached there is nothing to record.
     */
    public static void probeCoroutineSuspended(Continuation<?> frame) {
    }
}
