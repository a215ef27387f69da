/*
 * Declares the contract of a JSON reader: stepping and peeking through characters, reading
 * strings, numbers, booleans, bytes and enums, entering and leaving arrays and objects, and
 * holding flags, options, locale, time zone, indent and position.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

public interface JsonReader {

    /**
     * U+001A is a control character that valid JSON text cannot hold unescaped, so in valid input
     * it cannot be mistaken for a real character.
     */
    char EOF = '\u001a';

    /**
     * The kind codes run from 0 to 5, while NONE (-1) and ABSENT (-2) lie outside that range, so
     * any value below zero is one of those two.
     */
    int END_ARRAY = 2;
    int ABSENT = -2;
    int BEGIN_ARRAY = 1;
    int NONE = -1;
    int STRING = 3;
    int NAME = 5;
    int BEGIN_OBJECT = 0;

    int NUMBER = 4;

    void setFlags(int flags);

    String readStringToken(JsonToken token);

    char readChar();

    byte[] readBytes();

    float readFloat();

    void close();

    long readLong();

    boolean readBoolean();

    String readStringUntil(char c);

    double readDouble(char end);

    void skipWhitespace();

    int readInt();

    boolean isEnabled(int flag);

    Number readNumber();

    String readStringValue();

    void skipValue();

    void setIndent(int indentFactor);

    int getDepth();

    BigDecimal readBigDecimal(char end);

    void reset();

    void collectStrings(Collection<String> strings, char end);

    void setOption(JsonOption option, boolean state);

    Locale getLocale();

    int getPosition();

    String getPath();

    boolean matches(char end);

    String readQuotedString(JsonToken token, char end);

    char next();

    Number toNumber(boolean isPositive);

    void setZone(TimeZone currentTimeZone);

    TimeZone getZone();

    String peekString();

    String readKeyed(JsonToken token, char end);

    void beginArray();

    BigDecimal readBigDecimalValue();

    void setCount(int length);

    boolean hasNext();

    String readFullString(JsonToken token);

    void endArray();

    void endObject();

    String readRest();

    boolean isCompatible(JsonOption option);

    Enum<?> readEnum(Class<?> type, JsonToken token, char end);

    float readFloatValue(char end);

    long readLongValue(char end);

    int readIntValue(char end);

    int peekType();

    String readValueOf(JsonToken token);

    void setLocale(Locale locale);
}
