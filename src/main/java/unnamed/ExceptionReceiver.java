/*
 * Interface with one method that takes a non-null Throwable and returns a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ExceptionReceiver {
    boolean handleException(@NonNull Throwable exception);
}
