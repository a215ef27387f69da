/*
 * A concrete CheckStrategy that only passes its check up to the base class.
 */
package unnamed;

// Runs the exposure check on every change
public final class DefaultCheckStrategy extends CheckStrategy {

    public DefaultCheckStrategy(Runnable check) {
        super(check);
    }
}
