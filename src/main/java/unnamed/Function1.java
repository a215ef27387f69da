package unnamed;

/**
 * A function of one argument.
 */
public interface Function1<P1, R> {
    R invoke(P1 p1);
}
