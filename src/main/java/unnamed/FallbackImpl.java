/*
 * Declares a final subclass of FallbackBase that adds no members of its own.
 */
package unnamed;

public final class FallbackImpl extends FallbackBase {
}
