package unnamed;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
public class SubtypeH extends TypedValue {
    public SubtypeH() {
        super("SubtypeH");
    }
}
