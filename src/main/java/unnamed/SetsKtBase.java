package unnamed;

/**
 * Base of the set helper file class; the plus and minus helpers are static members of its subclass.
 */
public class SetsKtBase {
}
