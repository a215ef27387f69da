package unnamed;

/**
 * Marks a Java collection type that Kotlin maps to its read-only collection interfaces.
 */
public interface KMappedMarker {
}
