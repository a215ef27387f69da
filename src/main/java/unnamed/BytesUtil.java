/*
 * Builds a Pair from two values with the types inferred.
 */
package unnamed;

public final class BytesUtil {

    private BytesUtil() {
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return new Pair<>(first, second);
    }
}
