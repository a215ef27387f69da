/*
 * A base class that stores the check Runnable it is given, for subclasses to run.
 */
package unnamed;

// How often the exposure check runs; holds the check it runs
public abstract class CheckStrategy {

    protected final Runnable check;

    protected CheckStrategy(Runnable check) {
        this.check = check;
    }
}
