package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeE extends TypedValue {
    public SubtypeE() {
        super("SubtypeE");
    }
}
