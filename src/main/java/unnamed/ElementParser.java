package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * One element value: a number, or an array of numbers (a point, a colour, ...), each scaled.
 */
public class ElementParser implements Converter<float[]> {
    public static final ElementParser INSTANCE = new ElementParser();

    @Override
    public float[] read(TokenReader reader, float scale) throws IOException {
        if (reader.peekToken() != TokenReader.Token.BEGIN_ARRAY) {
            return new float[]{FloatConverter.INSTANCE.read(reader, scale)};
        }
        float[] values = new float[0];
        reader.beginArray();
        while (reader.hasNext()) {
            values = Arrays.copyOf(values, values.length + 1);
            values[values.length - 1] = FloatConverter.INSTANCE.read(reader, scale);
        }
        reader.endArray();
        return values;
    }
}
