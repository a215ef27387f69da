/*
 * Annotation listing marker classes; it declares no retention, so the default class-file retention
 * applies.
 */
package unnamed;

public @interface WasExperimental {
    Class<?>[] markerClass();
}
