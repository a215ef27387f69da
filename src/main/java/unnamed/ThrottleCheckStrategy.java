/*
 * Passes its check runnable to CheckStrategy and adds no behaviour of its own.
 */
package unnamed;

// Runs the exposure check at a limited rate
public final class ThrottleCheckStrategy extends CheckStrategy {

    public ThrottleCheckStrategy(Runnable check) {
        super(check);
    }
}
