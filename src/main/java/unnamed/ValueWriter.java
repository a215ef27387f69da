package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * JSON text writer: fastjson's SerializeWriter (writeNull, writeString, toString) does the work.
 */
public class ValueWriter extends SerializeWriter {
    public ValueWriter(SerializerFeature... features) {
        super(features);
    }
}
