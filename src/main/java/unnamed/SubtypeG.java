package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeG extends TypedValue {
    public SubtypeG() {
        super("SubtypeG");
    }
}
