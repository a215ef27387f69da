package unnamed;

import androidx.annotation.NonNull;

/**
 * A handle that does nothing.
 */
@InternalMarker
public final class NonDisposableHandle implements DisposableHandle, ExceptionReceiver {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public boolean handleException(@NonNull Throwable exception) {
        return false;
    }

    @Override
    public void dispose() {}

    @NonNull
    @Override
    public String toString() {
        return "NonDisposableHandle";
    }

}
