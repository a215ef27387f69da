/*
 * Interface with one method; DefaultExecutor's handles cancel their scheduled block on dispose.
 */
package unnamed;

public interface DisposableHandle {
    void dispose();
}
