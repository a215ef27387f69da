/*
 * Builds a T from an untyped argument array.
 */
package unnamed;

public interface ArgsFactory<T> {
    T create(Object[] args);
}
