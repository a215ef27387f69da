/*
 * fastjson codec for String, StringBuffer and StringBuilder values. On reading, a string literal
 * is taken straight from the lexer and the lexer moved on, while any other token is parsed as a
 * whole value and turned into text with toString; JSON null yields null for every target. On
 * writing, a null string goes to writeNull with WriteNullStringAsEmpty, so that serializer feature
 * decides how null is printed.
 */
package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements ObjectSerializer, ObjectDeserializer {
  /**
   * One shared instance serves every call, since the codec holds no state.
   */
  public static StringCodec instance = new StringCodec();

  @Override
  public int getFastMatchToken() {
    // Tells the parser a string literal is the token this deserializer expects first.
    return JSONToken.LITERAL_STRING;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
    if (clazz == StringBuffer.class) {
      JSONLexer lexer = parser.lexer;

      if (lexer.token() == JSONToken.LITERAL_STRING) {
        String strVal = lexer.stringVal();
        // Moving to the next token with a comma hint is needed because stringVal only reads the
        // current token without consuming it.
        lexer.nextToken(JSONToken.COMMA);
        return (T) new StringBuffer(strVal);
      }

      // parse() consumes the whole value, so no extra nextToken is needed; e.g. a number 12
      // becomes a buffer holding "12".
      Object objVal = parser.parse();
      if (objVal == null) {
        return null;
      }

      return (T) new StringBuffer(objVal.toString());
    }

    if (clazz == StringBuilder.class) {
      JSONLexer lexer = parser.lexer;

      if (lexer.token() == JSONToken.LITERAL_STRING) {
        String strVal = lexer.stringVal();
        lexer.nextToken(JSONToken.COMMA);
        return (T) new StringBuilder(strVal);
      }

      Object objVal = parser.parse();
      if (objVal == null) {
        return null;
      }

      return (T) new StringBuilder(objVal.toString());
    }

    // Every other target type, String included, goes through the static reader.
    return deserialze(parser);
  }

  // String and integer tokens are read straight from the lexer; anything else is parsed and turned into text.
  public static <T> T deserialze(DefaultJSONParser parser) {
    String stringValue;
    JSONLexer lexer = parser.getLexer();
    if (lexer.token() == JSONToken.LITERAL_STRING) {
      stringValue = lexer.stringVal();
    } else if (lexer.token() == JSONToken.LITERAL_INT) {
      // numberString keeps the digits as written, so 123 becomes "123" without passing through a
      // number object.
      stringValue = lexer.numberString();
    } else {
      // Floats, booleans, objects and arrays land here; e.g. true becomes "true", and the lexer is
      // already past the value.
      Object value = parser.parse();
      if (value == null) {
        return null;
      }
      return (T) value.toString();
    }

    // Only the two literal branches read without consuming, so only they advance the lexer here.
    lexer.nextToken(JSONToken.COMMA);

    return (T) stringValue;
  }

  @Override
  public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
    // The object is cast to String, so a value of another type throws ClassCastException here.
    write(serializer, (String) object);
  }

  public void write(JSONSerializer serializer, String value) {
    SerializeWriter out = serializer.out;

    if (value == null) {
      out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
    } else {
      out.writeString(value);
    }
  }
}
