package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeF extends TypedValue {
    public SubtypeF() {
        super("SubtypeF");
    }
}
