/*
 * A final field holds one value of type T, which may be null.
 */
package unnamed;

public final class ValueHolder<T> {

    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
