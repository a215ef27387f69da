/*
 * Marker annotation with no members; SetsKt puts it on its two alias methods.
 */
package unnamed;

public @interface InlineOnly {
}
