package unnamed;

/**
 * One step of a chain: takes the value the step before it gave and returns the value for the next.
 */
public interface Stage<T> {

    T apply(T value);
}
