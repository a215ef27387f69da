package unnamed;

import java.lang.reflect.Type;

/**
 * Reading side of a codec (fastjson's ObjectDeserializer under the codec's names): the value, and the token
 * it reads fastest from.
 */
public interface i1iIiiiiI111iIiI {
    <T> T nmnmnnnNnnNnNnnn(mnmnmmnmnmmnn parser, Type clazz, Object fieldName);

    int i1iiiIiI1i1iIi();
}
