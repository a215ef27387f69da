/*
 * Declares a single-method contract that turns a T into a V, given a Continuation.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Resolver<T, V> {
  V resolve(T value, @NonNull Continuation<?> completion);
}
