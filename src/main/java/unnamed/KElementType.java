/*
 * Enum with a single constant, TYPE; KTarget's allowedTargets holds these.
 */
package unnamed;

public enum KElementType {
    TYPE
}
