/*
 * The constructor and @JSONType typeName both use "SubtypeE", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeE")
public class SubtypeE extends TypedValue {
    public SubtypeE() {
        super("SubtypeE");
    }
}
