/*
 * A function of two arguments returning R, called through invoke.
 */
package unnamed;

public interface TaskFunction<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
