/*
 * Wraps a Throwable as a Failure value, and throws the wrapped exception again when handed such a
 * value.
 */
package unnamed;

public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * A failed result, passed to a continuation in place of a value.
     */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static void throwOnFailure(Object result) {
        // Any other object, null included, passes through without effect.
        if (result instanceof Failure) {
            ResultUtils.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable exception) throws E {
        throw (E) exception;
    }
}
