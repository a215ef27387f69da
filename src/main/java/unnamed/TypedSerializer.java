/*
 * Prints one value to fastjson's SerializeWriter, receiving the field name, declared type and
 * feature bits of the place where it is written.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes one value of the type it is registered for (ClobTypeAdapter writes a Clob).
 */
public interface TypedSerializer {
    void serialize(SerializeWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
