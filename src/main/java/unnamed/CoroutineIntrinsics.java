/*
 * Holds the single suspended marker object, which callers compare by identity.
 */
package unnamed;

public final class CoroutineIntrinsics {
    private static final Object COROUTINE_SUSPENDED = new Object() {
        // Gives the marker a readable name when it is logged or printed.
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };

    private CoroutineIntrinsics() {
    }

    /**
     * The marker a suspending call returns when it has suspended and will resume its continuation later.
     */
    public static Object getCoroutineSuspended() {
        return COROUTINE_SUSPENDED;
    }
}
