package unnamed;

/**
 * Empty final class with no fields or methods.
 */
final public class EmptyMarker3 {
}
