package unnamed;

public @interface mnmnmmmnmMmnmm {
}
