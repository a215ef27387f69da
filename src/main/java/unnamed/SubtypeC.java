/*
 * The constructor and @JSONType typeName both use "SubtypeC", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeC")
public class SubtypeC extends TypedValue {
    public SubtypeC() {
        super("SubtypeC");
    }
}
