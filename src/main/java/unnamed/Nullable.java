package unnamed;

public @interface Nullable {
}
