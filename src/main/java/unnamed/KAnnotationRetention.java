/*
 * Enum with a single constant, SOURCE; KRetention's value() takes it.
 */
package unnamed;

public enum KAnnotationRetention {
    SOURCE
}
