/*
 * Closes a Closeable at the end of a try block without letting a close failure hide a failure
 * already thrown.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {

    private CloseUtils() {
    }

    // Closes the resource; when a failure is already on its way, a failure to close is added to it
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // A null resource is skipped.
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            // The close failure is attached to the original cause and is not thrown from here.
            cause.addSuppressed(closeException);
        }
    }
}
