package unnamed;

/**
 * A handle that does nothing.
 */
@InternalMarker
public final class NonDisposableHandle implements DisposableHandle, ExceptionReceiver {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public boolean handleException(@NonNull2 Throwable exception) {
        return false;
    }

    @Override
    public void dispose() {}

    @NonNull2
    @Override
    public String toString() {
        return "NonDisposableHandle";
    }

}
