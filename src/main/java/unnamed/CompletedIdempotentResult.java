package unnamed;

public final class CompletedIdempotentResult {
    @ExposedField
    @Nullable2
    public final Object key;

    @ExposedField
    @Nullable2
    public final Object value;

    public CompletedIdempotentResult(@Nullable2 Object key, @Nullable2 Object value) {
        this.key = key;
        this.value = value;
    }

    @NonNull2
    @Override
    public String toString() { return "CompletedIdempotentResult[" + value + "]"; }
}
