/*
 * Declares an empty final class; it defines nothing beyond its type.
 */
package unnamed;

public final class EmptyRecord {
}
