/*
 * Annotation carrying a version string; it declares no retention, so the default class-file
 * retention applies.
 */
package unnamed;

public @interface SinceKotlin {
    String version();
}
