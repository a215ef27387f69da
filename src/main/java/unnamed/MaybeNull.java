package unnamed;

public @interface MaybeNull {
}
