package unnamed;

/**
 * Lambda under another name.
 */
public abstract class FunctionBase extends Lambda {

    public FunctionBase(int arity) {
        super(arity);
    }
}
