package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * fastjson's SerializeWriter under the codec's names.
 */
public class mmMnnmmmmnnnm extends SerializeWriter {
    public mmMnnmmmmnnnm(SerializerFeature... features) {
        super(features);
    }

    // writeNull(feature): fastjson 2's writeNull(feature) drops the feature; a null string goes through its
    // writeStringNull, which writes "" when this writer has WriteNullStringAsEmpty on.
    public void iiIiiiiIiI11iI(SerializerFeature feature) {
        if (feature == SerializerFeature.WriteNullStringAsEmpty) {
            getJSONWriter().writeStringNull();
        } else {
            writeNull(feature);
        }
    }

    // writeString(text)
    public void iiI11iiiIi1iIii(String text) {
        writeString(text);
    }
}
