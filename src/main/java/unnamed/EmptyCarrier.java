/*
 * Declares a final class with no members; only its type exists.
 */
package unnamed;

public final class EmptyCarrier {
}
