package unnamed;

public @interface NeverNull {
}
