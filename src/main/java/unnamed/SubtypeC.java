package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeC extends TypedValue {
    public SubtypeC() {
        super("SubtypeC");
    }
}
