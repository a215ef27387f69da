/*
 * Field and getter give back the same stored value, with null kept as is.
 */
package unnamed;

/**
 * Boxes one value (null included) so it can be stored where a bare value would be ambiguous.
 */
public final class Wrapper {

    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
