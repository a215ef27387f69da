package unnamed;

/**
 * One step of a ChainedList.
 */
public interface Stage<T> {
}
