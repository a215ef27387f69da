/*
 * The constructor and @JSONType typeName both use "SubtypeA", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeA")
public class SubtypeA extends TypedValue {
    public SubtypeA() {
        super("SubtypeA");
    }
}
