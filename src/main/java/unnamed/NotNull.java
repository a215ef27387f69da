package unnamed;

public @interface NotNull {
}
