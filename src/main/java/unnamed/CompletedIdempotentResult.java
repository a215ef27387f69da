package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CompletedIdempotentResult {
    @ExposedField
    @Nullable
    public final Object key;

    @ExposedField
    @Nullable
    public final Object value;

    public CompletedIdempotentResult(@Nullable Object key, @Nullable Object value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() { return "CompletedIdempotentResult[" + value + "]"; }
}
