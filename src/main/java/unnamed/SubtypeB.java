package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeB extends TypedValue {
    public SubtypeB() {
        super("SubtypeB");
    }
}
