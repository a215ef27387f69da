/*
 * The constructor and @JSONType typeName both use "SubtypeG", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeG")
public class SubtypeG extends TypedValue {
    public SubtypeG() {
        super("SubtypeG");
    }
}
