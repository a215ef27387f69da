/*
 * Declares a final class with no members of its own at all.
 */
package unnamed;

public final class EmptyToken {
}
