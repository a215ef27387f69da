package unnamed;

import androidx.annotation.NonNull;

public final class ResultWrapper implements ResultState {
    @NonNull
    public final ResultNode wrapped;

    public ResultWrapper(@NonNull ResultNode wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    @NonNull
    public ResultNode getWrapped() {
        return wrapped;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }
}
