/*
 * Enum with a single constant, NOT_EXPOSURE.
 */
package unnamed;

public enum ExposureType {
    NOT_EXPOSURE
}
