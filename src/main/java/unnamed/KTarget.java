/*
 * Annotation with one required element, allowedTargets, an array of KElementType.
 */
package unnamed;

public @interface KTarget {
    KElementType[] allowedTargets();
}
