package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeI extends TypedValue {
    public SubtypeI() {
        super("SubtypeI");
    }
}
