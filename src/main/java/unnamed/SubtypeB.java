/*
 * The constructor and @JSONType typeName both use "SubtypeB", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeB")
public class SubtypeB extends TypedValue {
    public SubtypeB() {
        super("SubtypeB");
    }
}
