package unnamed;

public final class ResultWrapper implements ResultState {
    @NonNull2
    public final ResultNode wrapped;

    public ResultWrapper(@NonNull2 ResultNode wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    @NonNull2
    public ResultNode getWrapped() {
        return wrapped;
    }

    @Override
    @NonNull2
    public String toString() {
        return super.toString();
    }
}
