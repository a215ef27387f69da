package unnamed;

/**
 * Names the property that tells subtypes apart and the subclasses it may pick.
 */
public @interface SubTypes {
    String typeKey();

    Class<?>[] seeAlso();
}
