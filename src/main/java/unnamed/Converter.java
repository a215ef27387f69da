/*
 * A contract for reading a single value; read may pass on an IOException from the reader.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads one value of type T from a token reader, scaling its numbers.
 */
public interface Converter<T> {
    T read(TokenReader reader, float scale) throws IOException;
}
