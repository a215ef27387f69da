/*
 * An annotation with no members; with no @Retention it is kept in class files only, so reflection
 * cannot see it.
 */
package unnamed;

public @interface ApiMarker {
}
