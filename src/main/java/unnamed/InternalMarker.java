/*
 * Marker annotation with no members, declared without @Retention or @Target.
 */
package unnamed;

public @interface InternalMarker {
}
