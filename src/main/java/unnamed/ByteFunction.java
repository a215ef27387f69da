package unnamed;

/**
 * Function1 under another name.
 */
public interface ByteFunction<P1, R> extends Function1<P1, R> {
}
