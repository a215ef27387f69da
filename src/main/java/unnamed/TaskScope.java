package unnamed;

/**
 * The scope a task is launched in.
 */
public interface TaskScope {
}
