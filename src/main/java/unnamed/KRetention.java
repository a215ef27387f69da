/*
 * Annotation with one required element, value, of type KAnnotationRetention.
 */
package unnamed;

public @interface KRetention {
    KAnnotationRetention value();
}
