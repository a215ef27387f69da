/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package unnamed;

/**
 * Thrown when a lateinit property is read before it was set.
 */
public class UninitializedPropertyAccessException extends RuntimeException {

    public UninitializedPropertyAccessException(String message) {
        super(message);
    }
}
