/*
 * The constructor and @JSONType typeName both use "SubtypeF", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeF")
public class SubtypeF extends TypedValue {
    public SubtypeF() {
        super("SubtypeF");
    }
}
