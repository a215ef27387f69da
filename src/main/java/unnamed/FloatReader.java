package unnamed;

import com.airbnb.lottie.parser.FloatParser;

import java.io.IOException;

/**
 * One float: a number, or the first number of an array (Lottie's public FloatParser reads it).
 */
public final class FloatReader {
    private FloatReader() {
    }

    public static float readFloat(TokenReader reader) throws IOException {
        return FloatParser.INSTANCE.parse(reader.reader, 1f);
    }
}
