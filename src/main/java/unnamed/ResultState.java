/*
 * Interface reporting whether something is done and returning the ResultNode it wraps.
 */
package unnamed;

public interface ResultState {
    boolean isDone();

    ResultNode getWrapped();
}
