package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * The serializer feature the string codec names: fastjson's own.
 */
public final class nnNmnmnnnNmmnnN {
    public static final SerializerFeature WriteNullStringAsEmpty = SerializerFeature.WriteNullStringAsEmpty;

    private nnNmnmnnnNmmnnN() {
    }
}
