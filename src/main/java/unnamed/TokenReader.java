/*
 * Buffers the whole JSON string with okio and reads it through the JsonReader; every method
 * forwards to that reader, so tokens are consumed strictly in document order and each call must
 * fit the token at hand.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import okio.Buffer;

/**
 * Token reader for ValueReader and its parsers: Lottie's public JSON reader does the reading.
 */
public class TokenReader {
    public enum Token {
        /**
         * peekToken maps by name with valueOf, so each constant must match a JsonReader token name
         * exactly; a name missing here makes valueOf throw IllegalArgumentException.
         */
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /**
     * Package-private so parsers in this package can reach reader methods not wrapped here.
     */
    final JsonReader reader;

    public TokenReader(String json) {
        // The text is written to the buffer as UTF-8 at once, before any reading.
        this.reader = JsonReader.of(new Buffer().writeUtf8(json));
    }

    public Token peekToken() throws IOException {
        // Peeking does not consume, so callers can branch on the token and then read it.
        return Token.valueOf(reader.peek().name());
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
