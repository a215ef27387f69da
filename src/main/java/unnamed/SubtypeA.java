package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeA extends TypedValue {
    public SubtypeA() {
        super("SubtypeA");
    }
}
