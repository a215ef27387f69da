package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writing side of a codec (fastjson's ObjectSerializer under the codec's names).
 */
public interface i11iIiI11iIi1iIiI {
    void nnNnNnmnnnNnNnNnnN(l111lLlL11lLlLlL serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
