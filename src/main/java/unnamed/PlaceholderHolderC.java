/*
 * Memberless final class; nothing can extend or configure it.
 */
package unnamed;

public final class PlaceholderHolderC {
}
