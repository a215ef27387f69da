/*
 * Reads a float from the token reader through FloatReader and scales it by multiplication.
 */
package unnamed;

import java.io.IOException;

public class FloatConverter implements Converter<Float> {
  public static final FloatConverter INSTANCE = new FloatConverter();

  @Override
  public Float read(TokenReader reader, float scale) throws IOException {
    return FloatReader.readFloat(reader) * scale;
  }
}
