package unnamed;

public interface ExceptionReceiver {
    boolean handleException(@NonNull2 Throwable exception);
}
