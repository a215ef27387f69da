package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeD extends TypedValue {
    public SubtypeD() {
        super("SubtypeD");
    }
}
