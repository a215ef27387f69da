package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes one value of the type it is registered for (ClobTypeAdapter writes a Clob).
 */
public interface TypedDeserializer {
    void serialize(ValueWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
